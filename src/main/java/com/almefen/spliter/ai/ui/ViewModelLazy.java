/*
 * Resolves MainActivityViewModel for MainActivity from that activity's ViewModelStore, with Koin's
 * root scope, empty creation extras and the remaining arguments null. The store keeps the instance
 * across recreation, so the lazy can run again after a rotation and still get the same view model.
 * GlobalContext.get() throws if Koin is not started.
 */
package com.almefen.spliter.ai.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.reflect.KClass;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.viewmodel.MainActivityViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;

public final class ViewModelLazy extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public ViewModelLazy(ViewModelStoreOwner viewModelStoreOwner) {
        super(0);
        this.owner = viewModelStoreOwner;
    }

    @Override
    public final Object invoke() {
        KClass<MainActivityViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(MainActivityViewModel.class);
        return GetViewModelKt.resolveViewModel(viewModelClass, this.owner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }
}
