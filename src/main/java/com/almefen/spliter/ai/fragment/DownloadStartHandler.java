/*
 * Callback that receives an int code for one music item. Only the value 200 continues: it saves
 * the item's time, starts a BPM job on the IO dispatcher whose result updates the item through
 * BpmUpdateAction, and queues a query whose int result goes to UrlFetchHandler. Any other value
 * just dismisses the fragment's dialog.
 */
package com.almefen.spliter.ai.fragment;

import app.billing.MusicRepository;

import com.almefen.spliter.ai.data.MusicData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.viewmodel.BpmJob;
import app.viewmodel.MainActivityViewModel;
import app.viewmodel.QueryCoroutine;

public final class DownloadStartHandler extends Lambda implements Function1 {
    public final MusicListFragment fragment;
    public final MusicData musicData;

    public DownloadStartHandler(MusicData musicData, MusicListFragment musicFragment) {
        super(1);
        this.fragment = musicFragment;
        this.musicData = musicData;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        MusicListFragment musicFragment = this.fragment;
        if (intValue == 200) {
            MusicRepository preferenceStore = musicFragment.getPreferenceStore();
            MusicData musicData = this.musicData;
            preferenceStore.saveTime(musicData.getTime());
            MainActivityViewModel mainActivityViewModel = musicFragment.getViewModel();
            String file = musicData.getFile();
            BpmUpdateAction bpmUpdateAction = new BpmUpdateAction(musicData);
            // Runs in the view model's scope, so the job is cancelled with the view model. It is
            // not awaited, so the query below starts while the BPM job may still be running.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(mainActivityViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new BpmJob(mainActivityViewModel, file, bpmUpdateAction, null));
            MainActivityViewModel mainActivityViewModel2 = musicFragment.getViewModel();
            String key = musicFragment.getViewModel().uploadResult.getValue();
            // A null upload result is passed as an empty key instead of null.
            String str = key == null ? "" : key;
            UrlFetchHandler urlFetchHandler = new UrlFetchHandler(musicData, musicFragment);
            mainActivityViewModel2.launchDataBlock(new QueryCoroutine(1000L, mainActivityViewModel2, str, urlFetchHandler, null));
        } else {
            musicFragment.dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
