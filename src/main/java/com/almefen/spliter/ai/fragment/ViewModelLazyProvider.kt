package com.almefen.spliter.ai.fragment

import androidx.lifecycle.ViewModelStoreOwner
import utils.BindingAdapters
import viewmodel.MainActivityViewModel

/**
 * Resolves MainActivityViewModel from the owner's store, with no qualifier and no parameters.
 */
class ViewModelLazyProvider(private val owner: ViewModelStoreOwner) : () -> MainActivityViewModel {
    override fun invoke(): MainActivityViewModel {
        return BindingAdapters.resolveViewModel(owner, null, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MainActivityViewModel::class.java), null)
    }
}
