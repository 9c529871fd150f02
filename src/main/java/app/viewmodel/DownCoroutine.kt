package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun down(viewModel: MainActivityViewModel,workId:String,onResult: (List<String>) -> Unit){
    // A null folder path falls back to an empty string.
    viewModel.myNetworkUtil.downloadStems(workId, viewModel.folderPath.d() ?: "") { it, msg ->
        viewModel.viewModelScope.launch {
            // The result is handled in viewModelScope, so it is cancelled with the view model.
            downloadResultJob(msg,viewModel,onResult,it)
        }
    }
}
