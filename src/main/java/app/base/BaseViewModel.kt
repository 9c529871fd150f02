package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import livedata.ResultCache
import app.model.Resource
import app.repository.BaseRepository

open class BaseViewModel(previewCtx: BaseRepository? = null) : ViewModel(){
    @JvmField val eventChannel = ResultCache<Event>()
    val events: ResultCache<Event> = eventChannel

    // Publishes a network event, then runs the block in the view model's scope
    fun launchDataBlock(dataBlock: suspend CoroutineScope.() -> Unit) {
        val event = Event.NetworkEvent(Resource(4, null, 200))
        eventChannel.postValue(event)
        viewModelScope.launch(Dispatchers.IO) { dataBlock() }
    }

    sealed class Event {
        // id and bundle are always 0 and null, so only the type decides equality
        class NavigateEvent() : Event() {
            override fun equals(other: Any?): Boolean = this === other || other is NavigateEvent

            override fun hashCode(): Int = 0.hashCode() * 31 + 0

            override fun toString(): String = "NavigateEvent(id=0, bundle=null)"
        }

        data class ToastStrEvent(val str: String) : Event()

        // id is always 0, so only the type decides equality
        class ToastIntEvent() : Event() {
            override fun equals(other: Any?): Boolean = this === other || other is ToastIntEvent

            override fun hashCode(): Int = 0.hashCode()

            override fun toString(): String = "ToastIntEvent(id=0)"
        }

        data class NetworkEvent(val resource: Resource<Any?>) : Event()
        class EmptyEvent() : Event()

        object CloseEvent : Event()
    }

    init {
        previewCtx?.scope = viewModelScope
        previewCtx?.viewModel = this
    }
}
