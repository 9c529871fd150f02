package com.almefen.spliter.ai.ui;

import android.content.ComponentCallbacks;

import app.billing.MusicRepository;

import functions.Function0;

import runtime.Lambda;
import runtime.Reflection;

import v5.b_2;

public final class StartPreferencesLazy extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public StartPreferencesLazy(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return b_2.n(this.callbacks).a(null, Reflection.a(MusicRepository.class), null);
    }
}
