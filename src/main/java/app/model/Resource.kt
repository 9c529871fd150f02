package app.model

/**
 * The state of a network call, carried by BaseViewModel.Event.NetworkEvent: a status (the callers
 * post 4 when a block starts and 2 on an error), its data or message, and a code (200, 404, ...).
 */
class Resource<T>(val status: Int, val data: T?, val code: Int)
