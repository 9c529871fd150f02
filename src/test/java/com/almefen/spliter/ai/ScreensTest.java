/*
 * Launches MainActivity under Robolectric with the shared LocalService and checks screen flow: the
 * start destination chosen by the "first" flag, finishing the guide, the stored song list with
 * search and sort, the song menu's rename, share and delete, settings leading to the subscription
 * screen with its status bar colour, and back handling on the mixer. setUp gives each test a new
 * MusicRepository over cleared preferences with "first" and "list_first" false, so a test starts
 * on the list unless it sets "first" before launch. Songs are stored through the repository before
 * launch, screens are read through the nested primary navigation fragment, and clicks go through
 * ClickHandler.Listener and then drain the main looper.
 */
package com.almefen.spliter.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.almefen.spliter.ai.data.MusicData;
import com.almefen.spliter.ai.fragment.MusicGuideFragment;
import com.almefen.spliter.ai.fragment.MusicGuideSecondFragment;
import com.almefen.spliter.ai.fragment.MusicListFragment;
import com.almefen.spliter.ai.fragment.MusicSubFragment;
import com.almefen.spliter.ai.ui.MainActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.billing.MusicRepository;
import app.mixer.MusicBottomDialog;
import app.mixer.RenameDialogFragment;
import app.mixer.SettingDialogFragment;
import callback.ClickHandler;

/** Screens (issue 5): navigation host, guide end, song list, song menu, settings and subscription. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @ClassRule
    public static final LocalService service = new LocalService();
    /**
     * The application context, which both the repository and the song files use.
     */
    private Context context;
    private MusicRepository store;



    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        store = new MusicRepository(context);
        // Clearing drops anything an earlier test stored in the same preferences, such as time_use
        // or songs, before the two flags are set.
        store.sharedPreferences.edit().clear().putBoolean("first", false).putBoolean("list_first", false).commit();
    }

    private static void idle() {
        // Runs the queued main-looper work, so fragment transactions and navigation finish before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MusicData song(long id, String name) throws IOException {
        // Each song gets its own folder named by its id, so renaming writes the new file beside
        // the original.
        File file = new File(context.getFilesDir(), "songs/" + id + "/" + name + ".mp3");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        MusicData data = new MusicData(id, name, file.getAbsolutePath(), "", 65, 0, 120, new ArrayList<>());
        // The song is stored in the repository before launch, so the list reads it on its first
        // load.
        store.saveMusic(data, false);
        return data;
    }

    private static MainActivity launch() {
        // setup takes the activity through create, start and resume; idle then lets the navigation
        // host attach its first fragment.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static Fragment current(MainActivity activity) {
        // The outer primary navigation fragment is the navigation host, and its own primary
        // navigation fragment is the destination currently shown.
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static int destination(MainActivity activity) {
        return activity.navController.getCurrentDestination().getId();
    }

    private static ArrayList<String> names(MusicListFragment list) {
        ArrayList<String> names = new ArrayList<>();
        // Reads the adapter's items in their display order, so tests can assert ordering as well
        // as content.
        for (MusicData data : list.adapter.getItems()) {
            names.add(data.getName());
        }
        return names;
    }

    private static EditText editText(View view) {
        // Depth-first search that returns the first EditText found and null when the tree holds
        // none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(Object binding, int sourceId) {
        ((ClickHandler.Listener) binding).onClick(sourceId);
        idle();
    }

    @Test
    public void startDestinationFollowsFirst() {
        // With "first" false from setUp, the app starts on the song list.
        assertEquals(R.id.navigation_list, destination(launch()));
        store.sharedPreferences.edit().putBoolean("first", true).commit();
        MainActivity activity = launch();
        assertEquals(R.id.navigation_guide, destination(activity));
        assertTrue(current(activity) instanceof MusicGuideFragment);
    }

    @Test
    public void finishingTheGuideClearsFirstAndShowsTheList() {
        store.sharedPreferences.edit().putBoolean("first", true).commit();
        MainActivity activity = launch();
        MusicGuideFragment guide = (MusicGuideFragment) current(activity);
        // Four advances carry the guide through its steps and on to the second guide screen.
        for (int step = 0; step < 4; step++) {
            guide.advanceGuide();
            idle();
        }
        assertEquals(R.id.navigation_guide_second, destination(activity));
        // Back on the guide, its new view plays four new stems from index 0 again.
        activity.navController.popBackStack();
        // Returning recreates the guide's view, which must again hold four players.
        idle();
        assertEquals(4, guide.getPlayers().size());
        for (int step = 0; step < 4; step++) {
            guide.advanceGuide();
            idle();
        }
        MusicGuideSecondFragment second = (MusicGuideSecondFragment) current(activity);
        // Control 2 on the second guide screen finishes the guide and clears "first".
        click(second.binding, 2);
        assertFalse(store.sharedPreferences.getBoolean("first", true));
        assertEquals(R.id.navigation_list, destination(activity));
        assertTrue(current(activity) instanceof MusicListFragment);
        // popBackStack returns false because the guide entries were removed from the back stack on
        // reaching the list.
        assertFalse(activity.navController.popBackStack());
    }

    @Test
    public void listShowsStoredSongsAndSearchNarrowsThem() throws IOException {
        song(1, "Alpha");
        song(2, "Beta");
        MusicListFragment list = (MusicListFragment) current(launch());
        // The song saved later is listed first, so Beta precedes Alpha.
        assertEquals(java.util.Arrays.asList("Beta", "Alpha"), names(list));
        EditText search = editText(list.requireView());
        search.setText("Al");
        idle();
        // The search action applies the filter; clearing the text afterwards restores both songs
        // with no further action.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(java.util.Arrays.asList("Alpha"), names(list));
        search.setText("");
        idle();
        assertEquals(2, list.adapter.getItemCount());
    }

    @Test
    public void songMenuRenamesSharesAndDeletes() throws Exception {
        FileProviderRoots.forget();
        MusicData alpha = song(1, "Alpha");
        MusicData beta = song(2, "Beta");
        MainActivity activity = launch();
        MusicListFragment list = (MusicListFragment) current(activity);

        MusicBottomDialog menu = new MusicBottomDialog(alpha);
        menu.show(list.getChildFragmentManager(), "menu");
        idle();
        // Sheet entry 0 renames, 1 shares and 2 deletes, as the three blocks of this test show.
        menu.showBottomSheet(0);
        idle();
        RenameDialogFragment rename = (RenameDialogFragment) list.getChildFragmentManager()
                .findFragmentByTag(RenameDialogFragment.class.getSimpleName());
        assertNotNull(rename);
        rename.nameState.setValue("Gamma");
        click(rename.binding, 2);
        // Renaming moves the file on disk within its folder and changes the name shown in the
        // list.
        assertTrue(new File(new File(alpha.getFile()).getParent(), "Gamma.mp3").exists());
        assertEquals(java.util.Arrays.asList("Beta", "Gamma"), names(list));

        menu = new MusicBottomDialog(beta);
        menu.show(list.getChildFragmentManager(), "menu");
        idle();
        menu.showBottomSheet(1);
        idle();
        // Sharing starts a chooser that wraps an ACTION_SEND carrying a content URI from the app's
        // file provider.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.almefen.spliter.ai.fileprovider", uri.getAuthority());

        menu = new MusicBottomDialog(beta);
        menu.show(list.getChildFragmentManager(), "menu");
        idle();
        menu.showBottomSheet(2);
        idle();
        assertEquals(java.util.Arrays.asList("Gamma"), names(list));
        // Deleting removes the song from both the adapter and the repository.
        assertEquals(1, store.search("").size());
    }

    @Test
    public void proInSettingsOpensTheSubscriptionScreen() {
        MainActivity activity = launch();
        MusicListFragment list = (MusicListFragment) current(activity);
        // The list's root view holds its binding under the dataBinding tag; control 1 opens the
        // settings dialog.
        click(list.requireView().getTag(R.id.dataBinding), 1);
        SettingDialogFragment settings = (SettingDialogFragment) list.getChildFragmentManager()
                .findFragmentByTag(SettingDialogFragment.class.getSimpleName());
        assertNotNull(settings);
        click(settings.binding, 2);
        assertEquals(R.id.navigation_sub, destination(activity));
        assertTrue(current(activity) instanceof MusicSubFragment);
        // The subscription screen makes the status bar transparent (colour 0).
        assertEquals(0, activity.getWindow().getStatusBarColor());
    }

    @Test
    public void leavingTheSubscriptionScreenRestoresTheStatusBar() {
        MainActivity activity = launch();
        activity.navController.navigate(R.id.navigation_sub);
        idle();
        MusicSubFragment sub = (MusicSubFragment) current(activity);
        click(sub.binding, 1);
        assertEquals(R.id.navigation_list, destination(activity));
        // Leaving the subscription screen puts back the list's status bar colour.
        assertEquals(context.getColor(R.color.f1B1D21), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void backOnTheMixerIsKeptForTheMixer() throws IOException {
        song(1, "Alpha");
        MainActivity activity = launch();
        MusicListFragment list = (MusicListFragment) current(activity);
        activity.navController.navigate(R.id.navigation_detail,
                androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("data", 0), new kotlin.Pair<>("list", list.adapter.getItems())));
        idle();
        // On the mixer, back is not consumed by the activity; it writes "true" under "data" in the
        // mixer's saved state and stays on that destination.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        SavedStateHandle state = activity.navController.getBackStackEntry(R.id.navigation_detail).getSavedStateHandle();
        assertEquals("true", state.get("data"));
        assertEquals(R.id.navigation_detail, destination(activity));
    }

    @Test
    public void sortShowsTheOtherOrder() throws IOException {
        song(1, "Alpha");
        song(2, "Beta");
        MusicListFragment list = (MusicListFragment) current(launch());
        // Control 2 on the list's binding switches to the other order, putting Alpha first.
        click(list.requireView().getTag(R.id.dataBinding), 2);
        assertEquals(java.util.Arrays.asList("Alpha", "Beta"), names(list));
    }
}
