package di

import app.viewmodel.MainActivityViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The view model of every screen: its network repository, file helper, song store and billing
 * come from the other modules.
 */
object ViewModelModules {
    @JvmField
    val module = module {
        viewModel { MainActivityViewModel(get(), get(), get(), get()) }
    }
}
