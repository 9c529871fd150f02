package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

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

/** Runs the Java job MaxTimeJob (stores the daily limit in maxTime) in this coroutine. */
suspend fun CoroutineScope.maxTimeJob(viewModel: MainActivityViewModel, maxTime: Int): Unit =
    suspendCoroutineUninterceptedOrReturn { MaxTimeJob(viewModel, maxTime, null).invoke(this, it) }
