/*
 * Callback that takes a numeric result, reads it as an int and stores it as the BPM of the music
 * item it was built with, then returns Unit.
 */
package com.almefen.spliter.ai.fragment;

import com.almefen.spliter.ai.data.MusicData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BpmUpdateAction extends Lambda implements Function1 {
    public final MusicData musicData;

    public BpmUpdateAction(MusicData musicData) {
        super(1);
        this.musicData = musicData;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        this.musicData.setBpm(intValue);
        return Unit.INSTANCE;
    }
}
