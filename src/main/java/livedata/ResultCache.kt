package livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * The view model's event channel. postValue may be called from any thread: each posted value is
 * set on the main thread in turn, so events posted close together reach the observers one by one
 * instead of only the last of them.
 */
class ResultCache<T> : MutableLiveData<T>() {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun postValue(value: T) {
        mainHandler.post { setValue(value) }
    }
}
