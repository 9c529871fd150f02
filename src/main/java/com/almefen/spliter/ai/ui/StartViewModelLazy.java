package com.almefen.spliter.ai.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import f8.d_2;

import functions.Function0;

import runtime.Lambda;
import runtime.Reflection;

import viewmodel.MainActivityViewModel;

public final class StartViewModelLazy extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public StartViewModelLazy(ViewModelStoreOwner viewModelStoreOwner) {
        super(0);
        this.owner = viewModelStoreOwner;
    }

    @Override
    public final Object invoke() {
        d_2 viewModelClass = Reflection.a(MainActivityViewModel.class);
        return w3.a_2.G(this.owner, null, viewModelClass, null);
    }
}
