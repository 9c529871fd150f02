package app.repository

import app.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * A repository handed to a view model's constructor: the view model puts its scope and itself here,
 * so the repository can post error events to the view model that uses it.
 */
open class BaseRepository {
    var scope: CoroutineScope? = null
    var viewModel: BaseViewModel? = null
}
