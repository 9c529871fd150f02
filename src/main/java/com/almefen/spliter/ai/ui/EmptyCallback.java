/*
 * A do-nothing callback: invoke returns Unit, and the single shared INSTANCE serves callers that
 * must pass a Function0 with no effect.
 */
package com.almefen.spliter.ai.ui;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class EmptyCallback extends Lambda implements Function0 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public EmptyCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
