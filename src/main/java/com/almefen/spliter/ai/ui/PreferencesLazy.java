/*
 * Produces MusicRepository for MainActivity's preferences lazy. Each invoke asks the Koin scope
 * that getKoinScope picks for the component, with no qualifier and no parameters, and the
 * synchronized lazy calls it only once.
 */
package com.almefen.spliter.ai.ui;

import android.content.ComponentCallbacks;

import app.billing.MusicRepository;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class PreferencesLazy extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public PreferencesLazy(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(MusicRepository.class), null, null);
    }
}
