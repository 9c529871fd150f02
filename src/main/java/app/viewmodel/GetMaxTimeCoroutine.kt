package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun getMaxTime(viewModel: MainActivityViewModel){
    viewModel.myNetworkUtil.queryTime { remainTime ->
        // 将 UI 更新逻辑调度回主线程
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // This launch is tied to viewModelScope, so maxTimeJob does not run once the view
            // model is cleared.
            maxTimeJob(viewModel,remainTime)
        }
    }
}
