/*
 * Produces MusicRepository for StartActivity's preferences lazy. It asks the Koin scope that
 * getKoinScope returns for the given component, with no qualifier and no parameters, and the
 * synchronized lazy keeps the first result.
 */
package com.almefen.spliter.ai.ui;

import android.content.ComponentCallbacks;

import app.billing.MusicRepository;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class StartPreferencesLazy extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public StartPreferencesLazy(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(MusicRepository.class), null, null);
    }
}
