/*
 * Checks the data-binding layer in four ways: a guide layout whose views follow LiveData only
 * while their lifecycle owner is started; a dialog whose click ends as a fragment result for its
 * host; a rename dialog whose text is bound in both directions; and the mapper's checks on a root
 * view's tag. The dialog tests share host(), which adds a plain fragment to a resumed
 * FragmentActivity. Each dialog is shown on that fragment's child manager, so results the dialog
 * sets reach listeners registered on the host. After each action the main looper is idled, so
 * posted rebinds and transactions run before the asserts.
 */
package com.almefen.spliter.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.almefen.spliter.ai.data.MusicData;
import com.almefen.spliter.ai.fragment.MusicGuideFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.binding.MusicGuideBinding;
import app.binding.MusicGuideBinding2;
import app.binding.RenameDialogBinding;
import app.binding.SettingsBinding;
import app.mixer.RenameDialogFragment;
import app.mixer.SelectDialogFragment;

/** Issue 3: layouts bound through the app's mapper, LiveData rebinds, click ids and the two-way text binding. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    /** A screen-like host fragment in a started activity; its dialogs go on its child manager. */
    private Fragment host() {
        // setup() takes the activity to resumed, so the fragment added with commitNow is resumed
        // at once and can show dialogs.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        return host;
    }

    @Test
    public void guideStageChangeReRunsBindingOnceOwnerStarted() {
        // create() alone leaves the activity CREATED. The test needs that state to show that a
        // LiveData change waits.
        ActivityController<FragmentActivity> owner = Robolectric.buildActivity(FragmentActivity.class).create();
        FragmentActivity activity = owner.get();
        // inflate returns the concrete MusicGuideBinding2, whose view fields the asserts read.
        MusicGuideBinding2 binding = (MusicGuideBinding2) MusicGuideBinding.inflate(activity.getLayoutInflater());
        MusicGuideFragment fragment = new MusicGuideFragment();
        // Without a lifecycle owner, data binding does not observe LiveData. setFragment then
        // supplies the stage and guideText values.
        binding.setLifecycleOwner(activity);
        binding.setFragment(fragment);
        // Set before the first pass; it shows only once stage 3 reveals stepTextSecond.
        fragment.getGuideText().setValue("done");
        ShadowLooper.idleMainLooper();
        // First pass: no stage yet counts as stage 0, so the "next" button shows and the finish button hides.
        assertEquals(View.VISIBLE, binding.dotSecondView.getVisibility());
        assertEquals(View.GONE, binding.dotThirdView.getVisibility());

        // While the owner is only CREATED a change waits; once it starts, the binding re-runs.
        fragment.getStage().setValue(3);
        ShadowLooper.idleMainLooper();
        // The screen still shows stage 0, because the value 3 is held back until the owner starts.
        assertEquals(View.VISIBLE, binding.dotSecondView.getVisibility());
        owner.start();
        ShadowLooper.idleMainLooper();
        // Stage 3 swaps the two buttons, hides the gesture layout and shows the step text bound to
        // guideText.
        assertEquals(View.GONE, binding.dotSecondView.getVisibility());
        assertEquals(View.VISIBLE, binding.dotThirdView.getVisibility());
        assertEquals(View.GONE, binding.gestureLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.stepTextSecond.getVisibility());
        assertEquals("done", binding.stepTextSecond.getText().toString());

        // Going back to stage 1 swaps the buttons back, shows the guide layout in place of the
        // step layout, and puts the guide_step_second string into stepTextThird.
        fragment.getStage().setValue(1);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, binding.dotSecondView.getVisibility());
        assertEquals(View.GONE, binding.dotThirdView.getVisibility());
        assertEquals(View.VISIBLE, binding.guideLayout.getVisibility());
        assertEquals(View.GONE, binding.stepLayout.getVisibility());
        assertEquals(activity.getString(R.string.guide_step_second), binding.stepTextThird.getText().toString());
        // The image bound to dotSecondView is set, not left empty.
        assertNotNull(binding.dotSecondView.getDrawable());
        // The guide's four sliders come from the ids, each with its own bound content inside.
        assertEquals(R.id.first, binding.sliderOne.getId());
        assertEquals(R.id.four, binding.sliderTwo.getId());
        // The slider's own inner binding root sits directly inside the slider view.
        assertSame(binding.sliderOne, binding.sliderOne.binding.getRoot().getParent());
    }

    @Test
    public void selectDialogClickIdReachesHandlerAndResultReachesHost() {
        Fragment host = host();
        List<Integer> picked = new ArrayList<>();
        // Registered before the dialog shows, so the result sent when it closes is recorded. The
        // lambda returns Unit because the listener is a Kotlin function type.
        extensions.ResultListenersKt.setFragmentResultListener(host, "selectDialog", (key, bundle) -> {
            picked.add(bundle.getInt("select"));
            return kotlin.Unit.INSTANCE;
        });
        SelectDialogFragment dialog = new SelectDialogFragment();
        dialog.show(host.getChildFragmentManager(), "select");
        ShadowLooper.idleMainLooper();

        // binding_2 is the audio import: click id 2 → selectOption(1).
        ((SettingsBinding) dialog.binding).privacyLayout.performClick();
        // One pick gives exactly one result, value 1, and the dialog removes itself from the child
        // manager.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(1), picked);
        assertNull(host.getChildFragmentManager().findFragmentByTag("select"));
    }

    @Test
    public void renameTextIsTwoWayWithoutLoopAndConfirmKeepsExtension() throws Exception {
        // A real file is needed because confirming the dialog renames it on disk.
        File dir = Files.createTempDirectory("rename").toFile();
        File song = new File(dir, "song.mp3");
        assertTrue(song.createNewFile());
        // The name is stored without an extension, while the path ends in .mp3.
        MusicData music = new MusicData(1L, "song", song.getAbsolutePath(), "", 30, 0, 0, new ArrayList<>());
        Fragment host = host();
        List<String> results = new ArrayList<>();
        extensions.ResultListenersKt.setFragmentResultListener(host, "renameDialog", (key, bundle) -> {
            results.add(key);
            return kotlin.Unit.INSTANCE;
        });
        RenameDialogFragment dialog = new RenameDialogFragment(music);
        dialog.show(host.getChildFragmentManager(), "rename");
        ShadowLooper.idleMainLooper();
        RenameDialogBinding binding = (RenameDialogBinding) dialog.binding;
        // The edit field starts with the bare name, not the file name.
        assertEquals("song", binding.nameEdit.getText().toString());

        // A one-element array, so the anonymous watcher can count edits.
        int[] edits = {0};
        binding.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            @Override public void onTextChanged(CharSequence s, int a, int b, int c) {}
            @Override public void afterTextChanged(Editable s) { edits[0]++; }
        });
        // One user edit gives one afterTextChanged call.
        binding.nameEdit.getText().append("s");
        ShadowLooper.idleMainLooper();
        // View to state: the appended s reaches nameState.
        assertEquals("songs", dialog.nameState.getValue());
        // The rebind found the same text and left the view (and its cursor) alone.
        assertEquals(1, edits[0]);
        // 5 is the length of "songs", so the cursor is still after the typed letter.
        assertEquals(5, binding.nameEdit.getSelectionStart());

        // State to view: a new value replaces the field's text.
        dialog.nameState.setValue("demo");
        ShadowLooper.idleMainLooper();
        assertEquals("demo", binding.nameEdit.getText().toString());

        // Confirming keeps the extension from the old path. song.mp3 becomes demo.mp3, the old
        // file is gone, the MusicData name follows, and one result is sent under renameDialog.
        binding.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(new File(dir, "demo.mp3").exists());
        assertFalse(song.exists());
        assertEquals("demo", music.getName());
        assertEquals(List.of("renameDialog"), results);
    }

    @Test
    public void mapperChecksTheRootTag() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout view = new FrameLayout(activity);
        try {
            // An untagged root must throw. fail() throws an AssertionError, which is not a
            // RuntimeException, so if no exception comes the test still fails instead of the catch
            // swallowing it.
            DataBindingUtil.sMapper.getDataBinder(null, view, R.layout.activity_start);
            fail("untagged root bound");
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        // The tag names activity_main's root, while the call asks for activity_start.
        view.setTag("layout/activity_main_0");
        try {
            DataBindingUtil.sMapper.getDataBinder(null, view, R.layout.activity_start);
            fail("foreign root bound");
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for activity_start is invalid. Received: layout/activity_main_0", e.getMessage());
        }
        // A layout no mapper knows, and several roots, bind nothing.
        assertNull(DataBindingUtil.sMapper.getDataBinder(null, view, 0));
        // The array form, used for several roots, also gives null for activity_main.
        assertNull(DataBindingUtil.sMapper.getDataBinder(null, new View[] {view}, R.layout.activity_main));
    }
}
