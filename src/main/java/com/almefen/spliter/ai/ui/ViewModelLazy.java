package com.almefen.spliter.ai.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import f8.d_2;

import functions.Function0;

import runtime.Lambda;
import runtime.Reflection;

import viewmodel.MainActivityViewModel;

/**
 * Produces the MainActivityViewModel for the given ViewModelStoreOwner. The class is passed as the
 * key, and the caller casts the result.
 */
public final class ViewModelLazy extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public ViewModelLazy(ViewModelStoreOwner viewModelStoreOwner) {
        super(0);
        this.owner = viewModelStoreOwner;
    }

    @Override
    public final Object invoke() {
        d_2 viewModelClass = Reflection.a(MainActivityViewModel.class);
        return w3.a_2.G(this.owner, null, viewModelClass, null);
    }
}
