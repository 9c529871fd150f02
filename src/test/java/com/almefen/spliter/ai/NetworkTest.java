/*
 * Drives MainActivity under Robolectric against the shared LocalService to check stem splitting, a
 * refused upload and the daily conversion limit. Each test calls openList, which marks the guide
 * as seen, optionally supplies a purchase, launches the activity and polls until the view model
 * holds five pending stem entries and a maxTime value. song then writes an mp3 into a fresh folder
 * and points folderPath at it. A conversion is started through MusicBarsDialog or a posted
 * "barsDialog" result, and is judged by the repository, the "time" and "time_use" preferences,
 * toasts, shown dialogs and the navigation destination.
 */
package com.almefen.spliter.ai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.billing.BillingFlow;
import app.billing.FileUtils;
import app.billing.MusicRepository;
import app.mixer.MusicBarsDialog;
import app.viewmodel.MainActivityViewModel;

import com.almefen.spliter.ai.data.BarsData;
import com.almefen.spliter.ai.data.MusicData;
import com.almefen.spliter.ai.fragment.MusicListFragment;
import com.almefen.spliter.ai.ui.MainActivity;
import com.android.billingclient.api.a_2;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;


import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Splitting a song into stems against the local service stand-in, its errors, and the daily limit. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * One service instance serves every test in the class, so any change to its daily seconds must
     * be undone in unpaid.
     */
    @ClassRule
    public static final LocalService service = new LocalService();



    @After
    public void unpaid() {
        // Clears the purchase a paid openList supplied, so the next test starts unpaid unless it
        // asks otherwise.
        a_2.setTestPlay(null, null);
        // Restores 600 seconds after dailyLimitUnpaidOverAndNewDay lowers the limit to 120.
        service.server.setDailySeconds(600);
    }

    private static <T> T koin(Class<T> type) {
        // Fetches the object Koin holds for the class, with no qualifier or parameters, so the
        // test reads the same repository and billing instances the activity uses.
        return GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Polls at most 600 times, and each pass costs about 100 ms (50 ms of looper time plus 50
        // ms of sleep), so a condition gets roughly a minute before the assertion below fails with
        // the awaited step's name.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            // The main looper's clock moves with real time, which the IO work takes.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    /** Opens the song list (guide already seen), paid or not, and waits for its stem list and daily limit. */
    private static MusicListFragment openList(boolean paid) throws Exception {
        // With the guide marked as seen the activity starts on the song list, which the assertion
        // on the destination relies on.
        koin(MusicRepository.class).sharedPreferences.edit().putBoolean("first", false).commit();
        if (paid) {
            // A purchase record for the monthly SKU with purchaseState 0 is fed in before launch,
            // so billing sees it when the activity sets up.
            a_2.setTestPlay(List.of("{\"productId\":\"" + koin(BillingFlow.class).monthlySku + "\",\"purchaseState\":0}"), null);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Unpaid runs pass at once; paid runs wait until BillingFlow sets purchasing, so the later
        // limit and subscription checks see the paid state.
        waitFor("the billing answer", () -> !paid || koin(BillingFlow.class).purchasing);
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.navigation_list, nav.getCurrentDestination().getId());
        MusicListFragment list = (MusicListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments().get(0);
        MainActivityViewModel vm = list.getViewModel();
        // Five pending items are the stem choices shown by the bars dialog, and maxTime carries
        // the daily limit; both arrive asynchronously from the service.
        waitFor("the stem list and the daily limit", () -> vm.pendingItems.size() == 5 && vm.maxTime.getValue() != null);
        return list;
    }

    /** An imported song as the import step leaves it: its file in its own folder, that folder in folderPath. */
    private static MusicData song(MusicListFragment list, boolean withSound) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // nanoTime keeps each song's id and folder distinct, so several songs in one test never
        // share a folder and mkdirs returns true.
        long id = System.nanoTime();
        File folder = new File(FileUtils.getMusicDir(context), String.valueOf(id));
        assertTrue(folder.mkdirs());
        File file = new File(folder, "Song " + id + ".mp3");
        try (InputStream in = context.getAssets().open("music.mp3")) {
            // An empty file gives the service nothing to split, which the error tests rely on to
            // get a refusal.
            Files.write(file.toPath(), withSound ? in.readAllBytes() : new byte[0]);
        }
        list.getViewModel().folderPath.setValue(folder.getAbsolutePath());
        // The 30 passed here is the amount the successful split later finds added to time_use.
        return new MusicData(id, file.getName(), file.getAbsolutePath(), "", 30, 0, 0, new ArrayList<>());
    }

    /** Posts the stem choice and waits until the conversion has been refused by the service and its dialog closed. */
    private static void convert(MusicListFragment list, MusicData song) throws Exception {
        // Resetting first means the toast awaited below cannot be one left by an earlier
        // conversion in the same test.
        ShadowToast.reset();
        // Posting a result under "barsDialog" with the song as "bars" is how the list receives the
        // chosen stems and starts a conversion.
        list.getChildFragmentManager().setFragmentResult("barsDialog", BundleKt.bundleOf(new Pair<>("bars", song)));
        waitFor("the service's answer", () -> "Service is Error".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the dialog to close", () -> !list.dialog.isAdded());
    }

    private static NavController nav(Fragment fragment) {
        return Navigation.findNavController(fragment.requireActivity(), R.id.nav_host_fragment);
    }

    @Test
    public void fourStemsFromBarsDialogToTheMixer() throws Exception {
        MusicListFragment list = openList(true);
        MusicData song = song(list, true);
        MusicRepository store = koin(MusicRepository.class);
        // Counted before the split so that exactly one new stored entry can be asserted.
        int before = store.search("").size();
        // The service's own entry for 其他 takes the fifth place, not the empty default.
        assertEquals("other", ((BarsData) list.getViewModel().pendingItems.get(4)).getName());
        MusicBarsDialog bars = new MusicBarsDialog(song, list.getViewModel().pendingItems);
        bars.show(list.getChildFragmentManager(), "bars");
        // Idling lets the dialog attach and build its views before addBars acts on it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        bars.addBars(1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The list's progress dialog must be showing while the upload is still running.
        assertTrue(list.dialog.isAdded());
        waitFor("the mixer", () -> nav(list).getCurrentDestination().getId() == R.id.navigation_detail);

        assertFalse(list.dialog.isAdded());
        List<MusicData> saved = store.search("");
        assertEquals(before + 1, saved.size());
        // The split song is expected first in the search result, and its id must match the song
        // that was uploaded.
        MusicData split = saved.get(0);
        assertEquals(song.getId(), split.getId());
        byte[] upload = Files.readAllBytes(new File(song.getFile()).toPath());
        List<String> cnames = new ArrayList<>();
        for (BarsData bar : split.getList()) {
            cnames.add(bar.getCname());
            File stem = new File(bar.getUrl());
            // Each stem must sit beside the song's file, carry its cname in the file name and hold
            // exactly the uploaded bytes.
            assertEquals(new File(song.getFile()).getParentFile(), stem.getParentFile());
            assertTrue(stem.getName().contains(bar.getCname()));
            assertArrayEquals(upload, Files.readAllBytes(stem.toPath()));
        }
        assertEquals(List.of("人声", "贝斯", "鼓组", "其他"), cnames);
        // A successful split of the 30-second song adds 30 to time_use.
        assertEquals(30, store.sharedPreferences.getInt("time_use", 0));
    }

    @Test
    public void errorAnswerDismissesTheDialogAndKeepsTheList() throws Exception {
        MusicListFragment list = openList(true);
        MusicRepository store = koin(MusicRepository.class);
        List<MusicData> before = store.search("");
        // The service refuses a song with no audio in it.
        MusicData song = song(list, false);
        song.getList().addAll(list.getViewModel().pendingItems);
        convert(list, song);

        // Only the progress dialog was shown, and a refusal closes it without opening another.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(before.size(), store.search("").size());
        assertEquals(R.id.navigation_list, nav(list).getCurrentDestination().getId());
        // A refused conversion charges nothing against the daily time.
        assertEquals(0, store.sharedPreferences.getInt("time_use", 0));
    }

    @Test
    public void dailyLimitUnpaidOverAndNewDay() throws Exception {
        // Unpaid: the subscription screen instead of any conversion.
        MusicListFragment list = openList(false);
        // Without a purchase, posting a choice sends the user to the subscription screen instead
        // of converting.
        list.getChildFragmentManager().setFragmentResult("barsDialog", BundleKt.bundleOf(new Pair<>("bars", song(list, true))));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_sub, nav(list).getCurrentDestination().getId());

        // The limit is lowered before the paid list opens, so maxTime is expected to read 120.
        service.server.setDailySeconds(120);
        list = openList(true);
        assertEquals(Integer.valueOf(120), list.getViewModel().maxTime.getValue());
        MusicRepository store = koin(MusicRepository.class);
        // Seconds since the epoch, the unit the "time" preference is compared in.
        long now = System.currentTimeMillis() / 1000;
        // Over today's limit: a toast, no dialog, the time used stays.
        store.sharedPreferences.edit().putLong("time", now).putInt("time_use", 120).commit();
        list.getChildFragmentManager().setFragmentResult("barsDialog", BundleKt.bundleOf(new Pair<>("bars", song(list, false))));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // 120 seconds of daily limit is shown to the user as 2 minutes.
        assertEquals("Unlimited conversion for up to 2 minutes per day", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        assertEquals(120, store.sharedPreferences.getInt("time_use", 0));

        // The same use on an earlier day: the time used is reset and the conversion starts (the
        // silent song then fails at the service).
        store.sharedPreferences.edit().putLong("time", now - 2 * 24 * 3600).commit();
        // A "time" two days back counts as an earlier day, so time_use is reset before the service
        // refuses the silent song.
        convert(list, song(list, false));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(0, store.sharedPreferences.getInt("time_use", 0));

        // Under the limit today: the conversion starts.
        store.sharedPreferences.edit().putLong("time", now).putInt("time_use", 119).commit();
        // 119 used against a 120 limit still allows a start; the shown-dialog count reaches 2
        // because it accumulates within the test.
        convert(list, song(list, false));
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
