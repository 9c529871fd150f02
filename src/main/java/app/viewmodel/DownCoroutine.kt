package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun down(viewModel: MainActivityViewModel,workId:String,onResult: (List<String>) -> Unit){
    // A null folder path falls back to an empty string.
    viewModel.myNetworkUtil.downloadStems(workId, viewModel.folderPath.value ?: "") { it, msg ->
        viewModel.viewModelScope.launch {
            // The result is handled in viewModelScope, so it is cancelled with the view model.
            downloadResultJob(msg,viewModel,onResult,it)
        }
    }
}

/**
 * down as a coroutine block that Java can build: new DownCoroutine(viewModel, workId, onResult,
 * null). The last argument is not used.
 */
class DownCoroutine(private val viewModel: MainActivityViewModel, private val workId: String, private val onResult: (List<String>) -> Unit, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = down(viewModel, workId, onResult)
}

/** Runs the Java job DownloadResultJob (toast for a message, then the paths) in this coroutine. */
suspend fun CoroutineScope.downloadResultJob(msg: String, viewModel: MainActivityViewModel, onResult: (List<String>) -> Unit, paths: List<String>): Unit =
    suspendCoroutineUninterceptedOrReturn { DownloadResultJob(msg, viewModel, onResult, paths, null).invoke(this, it) }
