package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun query(delayed:Long,viewModel: MainActivityViewModel,workId:String,onResult: (Int) -> Unit){
    delay(delayed)
    // Waits delayed ms before fetching the result for this workId.
    viewModel.myNetworkUtil.fetchResult(workId) { queryData, msg, errorCode ->
        if (errorCode == 200) {
            // With errorCode 200, queryData must be non-null, otherwise this throws.
            if (queryData!!.status == 2) {
                viewModel.viewModelScope.launch {
                    queryResultJob(onResult,errorCode)
                }
            } else {
                viewModel.viewModelScope.launch {
                    // Any status other than 2 goes to queryJob with the same workId.
                    queryJob(viewModel,workId,onResult)
                }
            }
        } else {
            // onResult gets the raw code before msg is sent as a toast event.
            onResult(errorCode)
            viewModel.eventChannel.k(BaseViewModel.Event.ToastStrEvent(msg))
        }

    }
}
