/*
 * Checks the app's Koin-provided store and view model. A real StartActivity run checks the
 * first-run demo song, a fresh MusicRepository checks order, update, search and daily time
 * counting, and a MainActivityViewModel checks events posted from a background thread. koin()
 * reads from the same global context the app uses, so what it returns is what the screens receive.
 * The first-run test waits for list_first to turn false before reading the store, because that
 * work finishes off the main thread.
 */
package com.almefen.spliter.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Looper;

import app.base.BaseViewModel;
import app.billing.BillingFlow;
import app.billing.MusicRepository;
import app.viewmodel.MainActivityViewModel;

import com.almefen.spliter.ai.data.BarsData;
import com.almefen.spliter.ai.data.MusicData;
import com.almefen.spliter.ai.ui.StartActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The view model, the song store, Koin wiring and the first-run demo data. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    /**
     * Looks up by Kotlin class with no qualifier and no parameters, the same lookup a plain
     * get<T>() makes.
     */
    private static <T> T koin(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /**
     * A song without stems whose path need not exist; the store tests never open the file.
     */
    private static MusicData song(long id, String name) {
        return new MusicData(id, name, "/x/" + name + ".mp3", "", 10, 0, 120, new ArrayList<>());
    }

    private static List<String> names(List<MusicData> list) {
        List<String> names = new ArrayList<>();
        for (MusicData m : list) names.add(m.getName());
        return names;
    }

    /** Starts StartActivity and waits until its first-run job (on the IO dispatcher) has cleared list_first. */
    private static StartActivity start(SharedPreferences prefs) throws InterruptedException {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Polls for the flag at most 200 × 50 ms, ten seconds, then runs the main-thread work the
        // job posted. On a timeout it returns anyway and the later asserts report the failure.
        for (int i = 0; i < 200 && prefs.getBoolean("list_first", true); i++) Thread.sleep(50);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstStartSavesTheDemoSongOnceWithFiveStemFiles() throws Exception {
        MusicRepository store = koin(MusicRepository.class);
        StartActivity activity = start(store.sharedPreferences);

        // An empty query returns every stored song.
        List<MusicData> songs = store.search("");
        assertEquals(1, songs.size());
        MusicData demo = songs.get(0);
        assertEquals("Somebody Master", demo.getName());
        assertTrue(new File(demo.getFile()).isFile());
        // The demo's detected tempo must lie within 3 of 120 BPM.
        assertEquals(120, demo.getBpm(), 3);
        List<String> cnames = new ArrayList<>();
        for (BarsData bar : demo.getList()) {
            cnames.add(bar.getCname());
            // More than 1000 bytes rules out empty stem files; the path is the failure message.
            assertTrue(bar.getUrl(), new File(bar.getUrl()).length() > 1000);
        }
        // The five stems come in exactly this display-name order.
        assertEquals(List.of("人声", "贝斯", "鼓组", "钢琴", "其他"), cnames);
        // The view model's store and billing are Koin's singles, the ones every screen gets.
        MainActivityViewModel vm = (MainActivityViewModel) activity.viewModel.getValue();
        assertSame(store, vm.mPreferenceUtils);
        assertSame(koin(BillingFlow.class), vm.googleBillUtil);

        // A second start must not save the demo again.
        start(store.sharedPreferences);
        assertEquals(1, store.search("").size());
    }

    @Test
    public void storeKeepsNewestFirstUpdatesByIdAndSearchesByNamePart() {
        MusicRepository store = new MusicRepository(RuntimeEnvironment.getApplication());
        // Cleared first, so songs left by the first-run demo or other tests don't change the order
        // checked below.
        store.mSharedPreference.edit().clear().commit();
        store.saveMusic(song(1, "Rain Song"), false);
        store.saveMusic(song(2, "Night Drive"), false);
        store.saveMusic(song(3, "Rainbow"), false);
        // The newest save comes first.
        assertEquals(List.of("Rainbow", "Night Drive", "Rain Song"), names(store.search("")));

        // update with false replaces the song of the same id in place. With true, the song with id
        // 3 is removed whatever name is passed.
        store.update(song(2, "Day Drive"), false);
        store.update(song(3, "ignored name"), true);
        assertEquals(List.of("Day Drive", "Rain Song"), names(store.search("")));

        ArrayList<MusicData> found = store.search("Rain");
        assertEquals(List.of("Rain Song"), names(found));
        // Clearing the returned list leaves the store's two songs in place.
        found.clear();
        assertEquals(2, store.search("").size());
        // No name contains Storm, so the result is an empty list, not null.
        assertTrue(store.search("Storm").isEmpty());
    }

    @Test
    public void saveTimeAddsWithinADayAndStartsOverOnANewDay() {
        MusicRepository store = new MusicRepository(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis() / 1000;
        // Sets the last time two days back, in seconds, with 500 counted on that day.
        store.preferences.edit().putLong("time", now - 2 * 24 * 3600).putInt("time_use", 500).commit();

        // A new day: the stored 500 is dropped and counting restarts at 30.
        store.saveTime(30);
        assertEquals(30, store.preferences.getInt("time_use", -1));
        // Same day now: 30 + 20 = 50.
        store.saveTime(20);
        assertEquals(50, store.preferences.getInt("time_use", -1));
        // The first save moved time to now, in seconds.
        assertTrue(Math.abs(store.preferences.getLong("time", 0) - now) < 5);
        store.setTimeUse(0);
        assertEquals(0, store.preferences.getInt("time_use", -1));
    }

    @Test
    public void eventsPostedTogetherFromAnotherThreadAllArrive() throws Exception {
        MainActivityViewModel vm = new MainActivityViewModel(null, null, koin(MusicRepository.class), null);
        List<BaseViewModel.Event> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every delivered value is recorded.
        vm.eventChannel.observeForever(seen::add);
        Thread poster = new Thread(() -> {
            // A block that does nothing still yields a NetworkEvent, which arrives ahead of the
            // toast posted next.
            vm.launchDataBlock((scope, continuation) -> kotlin.Unit.INSTANCE);
            vm.eventChannel.postValue(new BaseViewModel.Event.ToastStrEvent("error"));
        });
        poster.start();
        poster.join();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // On a plain LiveData, two postValue calls made before the main looper runs keep only the
        // last value. Here both events must arrive, in order.
        assertEquals(2, seen.size());
        assertTrue(seen.get(0) instanceof BaseViewModel.Event.NetworkEvent);
        assertEquals(4, ((BaseViewModel.Event.NetworkEvent) seen.get(0)).getResource().getStatus());
        assertEquals(new BaseViewModel.Event.ToastStrEvent("error"), seen.get(1));
    }
}
