package com.almefen.spliter.ai.ui;

import android.content.ComponentCallbacks;

import app.billing.MusicRepository;

import functions.Function0;

import runtime.Lambda;
import runtime.Reflection;

import v5.b_2;

/**
 * Produces the MusicRepository for MainActivity's preferences field. The class is passed as the
 * lookup key, and the caller casts the result.
 */
public final class PreferencesLazy extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public PreferencesLazy(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return b_2.n(this.callbacks).a(null, Reflection.a(MusicRepository.class), null);
    }
}
