/*
 * Middle callback of the chain. On the value 200, it starts a DownCoroutine keyed by the view
 * model's upload result and hands that coroutine's outcome to MusicListResultHandler for the same
 * music item. Any other value only dismisses the fragment's dialog.
 */
package com.almefen.spliter.ai.fragment;

import com.almefen.spliter.ai.data.MusicData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.viewmodel.DownCoroutine;
import app.viewmodel.MainActivityViewModel;

public final class UrlFetchHandler extends Lambda implements Function1 {
    public final MusicListFragment fragment;
    public final MusicData musicData;

    public UrlFetchHandler(MusicData musicData, MusicListFragment musicFragment) {
        super(1);
        this.fragment = musicFragment;
        this.musicData = musicData;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        MusicListFragment musicFragment = this.fragment;
        if (intValue == 200) {
            int position = MusicListFragment.DEFAULT_POSITION;
            MainActivityViewModel mainActivityViewModel = musicFragment.getViewModel();
            String key = musicFragment.getViewModel().uploadResult.getValue();
            // A missing upload result is passed as an empty key instead of null.
            String str = key == null ? "" : key;
            MusicListResultHandler musicListResultHandler = new MusicListResultHandler(this.musicData, musicFragment);
            mainActivityViewModel.launchDataBlock(new DownCoroutine(mainActivityViewModel, str, musicListResultHandler, null));
        } else {
            musicFragment.dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
