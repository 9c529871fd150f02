/*
 * Resolves MainActivityViewModel through Koin's root scope into the given owner's ViewModelStore,
 * using empty creation extras and no qualifier. Owners that share a store therefore get the same
 * instance. Used as a lazy initializer, so resolution happens on first access.
 */
package com.almefen.spliter.ai.fragment

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import app.viewmodel.MainActivityViewModel

class ViewModelLazyProvider(private val owner: ViewModelStoreOwner) : () -> MainActivityViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): MainActivityViewModel {
        return resolveViewModel(MainActivityViewModel::class, owner.viewModelStore, null, CreationExtras.Empty, null, GlobalContext.get().scopeRegistry.rootScope, null)
    }
}
