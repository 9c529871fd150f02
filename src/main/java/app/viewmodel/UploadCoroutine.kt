package app.viewmodel

import androidx.lifecycle.viewModelScope
import com.almefen.spliter.ai.data.MusicData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The view model's upload: sends the song and its chosen stems through uploadMusic. The answer
 * (the work id, or a message) is handed to UploadResult on the main thread, which then calls
 * callback with the code (200 on success).
 */
suspend fun upload(viewModel: MainActivityViewModel, musicData: MusicData, callback: (Int) -> Unit) {
    viewModel.myNetworkUtil.uploadMusic(musicData) { msg, code ->
        viewModel.viewModelScope.launch {
            uploadResult(code, viewModel, msg, callback)
        }
    }
}

/** Runs the Java job UploadResult in this coroutine. */
suspend fun CoroutineScope.uploadResult(code: Int, viewModel: MainActivityViewModel, msg: String, callback: (Int) -> Unit): Unit =
    suspendCoroutineUninterceptedOrReturn { UploadResult(code, viewModel, msg, callback, null).invoke(this, it) }
