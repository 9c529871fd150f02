package di

import app.billing.MusicRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The one song and preferences store, shared by the activities, fragments, view models and billing.
 */
object PreferenceModules {
    @JvmField
    val module = module {
        single { MusicRepository(androidContext()) }
    }
}
