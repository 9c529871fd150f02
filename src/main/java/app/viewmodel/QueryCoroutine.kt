package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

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
            viewModel.eventChannel.postValue(BaseViewModel.Event.ToastStrEvent(msg))
        }

    }
}

/**
 * query as a coroutine block that Java can build: new QueryCoroutine(delayed, viewModel, workId,
 * onResult, null). The last argument is not used.
 */
class QueryCoroutine(private val delayed: Long, private val viewModel: MainActivityViewModel, private val workId: String, private val onResult: (Int) -> Unit, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = query(delayed, viewModel, workId, onResult)
}

/** Runs the Java job QueryJob (the next poll, 6 s later) in this coroutine. */
suspend fun CoroutineScope.queryJob(viewModel: MainActivityViewModel, workId: String, onResult: (Int) -> Unit): Unit =
    suspendCoroutineUninterceptedOrReturn { QueryJob(viewModel, workId, onResult, null).invoke(this, it) }

/** Runs the Java job QueryResultJob (hands code to onResult) in this coroutine. */
suspend fun CoroutineScope.queryResultJob(onResult: (Int) -> Unit, code: Int): Unit =
    suspendCoroutineUninterceptedOrReturn { QueryResultJob(onResult, code, null).invoke(this, it) }
