/*
 * Tests the mixer screen inside a real MainActivity. openMixer writes small sine WAV stems into
 * files/music/1, navigates to navigation_detail with a two-song list, and returns the
 * MusicDetailFragment being shown. Tests then act through the fragment's binding, its child
 * dialogs and its LiveData fields, and check the BarTrack list it builds, one per stem that has a
 * file. Actions post work, so each is followed by idle() or idleFor(); playback and export are
 * polled with short sleeps. The fixed screen qualifiers keep measured sizes, which the picker
 * drags rely on, the same on every run.
 */
package com.almefen.spliter.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;

import com.almefen.spliter.ai.data.BarsData;
import com.almefen.spliter.ai.data.MusicData;
import com.almefen.spliter.ai.fragment.MusicDetailFragment;
import com.almefen.spliter.ai.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

import app.binding.CancelDialogBinding;
import app.binding.MusicDetailBinding;
import app.mixer.MixerPickerDialog;
import app.mixer.MusicCancelDialog;
import player.BarTrack;

/** Job 10, the mixer screen (MusicDetailFragment), reached from the song list as the app does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MixerTest {
    /**
     * Set by each openMixer call; a second call replaces it with a new activity.
     */
    private MainActivity activity;

    /** A 0.5 s mono 16-bit WAV sine. */
    private static String wav(File dir, String name, double hz) throws IOException {
        // 8000 samples a second and n = 4000 samples give half a second.
        int rate = 8000, n = rate / 2;
        // A 44-byte header plus two bytes per sample: 44 + 8000 = 8044 bytes, little-endian as WAV
        // requires.
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The header holds: RIFF size 36 + 8000, a 16-byte fmt chunk, PCM format 1, one channel,
        // 8000 Hz, byte rate 16000, block align 2, 16 bits, then a data chunk of 8000 bytes.
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(n * 2);
        for (int i = 0; i < n; i++) {
            // An amplitude of 8000 keeps every sample well inside the 16-bit range.
            b.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / rate)));
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file.getAbsolutePath();
    }

    private MusicDetailFragment openMixer() throws IOException {
        // The default opens the first song at 120 BPM.
        return openMixer(0);
    }

    private MusicDetailFragment openMixer(int index) throws IOException {
        return openMixer(index, 120);
    }

    /** Opens the mixer on one of two songs (firstBpm and 100 BPM); the first has stems a, b, (none), c. */
    private MusicDetailFragment openMixer(int index, int firstBpm) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Writes first=false into the music preferences before the activity is built, so
        // MainActivity starts as for a returning user.
        context.getSharedPreferences("music", Context.MODE_PRIVATE).edit().putBoolean("first", false).commit();
        File dir = new File(context.getFilesDir(), "music/1");
        dir.mkdirs();
        // The piano stem has an empty path and gets no track. That leaves three tracks, with c.wav
        // at index 2.
        ArrayList<BarsData> bars = new ArrayList<>(Arrays.asList(
                new BarsData("vocals", "人声", 0, 1, wav(dir, "a.wav", 440)),
                new BarsData("drums", "鼓组", 0, 1, wav(dir, "b.wav", 220)),
                new BarsData("piano", "钢琴", 0, 1, ""),
                new BarsData("other", "其他", 0, 1, wav(dir, "c.wav", 330))));
        ArrayList<MusicData> list = new ArrayList<>();
        // A name with an inner dot; the export test expects Demo.wav from it.
        list.add(new MusicData(1L, "Demo.song.mp3", dir + "/Demo.mp3", "Unknown", 1, 0, firstBpm, bars));
        // The second song shares only the first two stems and runs at 100 BPM.
        list.add(new MusicData(2L, "Second.mp3", dir + "/Second.mp3", "Unknown", 1, 0, 100, new ArrayList<>(bars.subList(0, 2))));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Bundle args = new Bundle();
        // "data" is the index, into "list", of the song to open.
        args.putInt("data", index);
        args.putSerializable("list", list);
        activity.navController.navigate(R.id.navigation_detail, args);
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The nav host's primary navigation fragment is the destination just shown.
        return (MusicDetailFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void idle() {
        // Runs every main-looper task already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(int seconds) {
        // Moves the clock on and runs the tasks that fall due, for work posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
    }

    private static MusicDetailBinding views(MusicDetailFragment fragment) {
        return (MusicDetailBinding) fragment.binding;
    }

    @Test
    public void openingASongBuildsOneTrackPerStemFile() throws IOException {
        MusicDetailFragment fragment = openMixer();
        // Four stems, one without a file, give three tracks numbered 0, 1 and 2.
        assertEquals(3, fragment.tracks.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(i, fragment.tracks.get(i).index);
        }
        assertTrue(fragment.tracks.get(2).path.endsWith("c.wav"));
        assertEquals("Demo.song.mp3", views(fragment).nameText.getText().toString());
        // piano is the text showing the tempo, 120 here.
        assertEquals("120", views(fragment).piano.getText().toString());
        assertTrue(fragment.isPlaying.getValue());

        // Back from a screen on top, the new view builds its tracks afresh from index 0.
        activity.navController.navigate(R.id.navigation_sub);
        idle();
        activity.navController.popBackStack();
        idle();
        assertEquals(3, fragment.tracks.size());
        assertEquals(0, fragment.tracks.get(0).index);
    }

    @Test
    public void stemsPlayAndTheLastReportsProgressUntilItsEnd() throws Exception {
        // Robolectric's media shadows: each stem file holds 0.5 s of raw 8 kHz PCM, decoded as is
        MediaFormat format = MediaFormat.createAudioFormat("audio/raw", 8000, 1);
        format.setLong(MediaFormat.KEY_DURATION, 500_000L);
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "music/1");
        for (String name : new String[]{"a.wav", "b.wav", "c.wav"}) {
            // Registered by file path, the same paths wav() writes in openMixer.
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(new File(dir, name).getAbsolutePath()), format, new byte[8000]);
        }
        // The decoder copies each input buffer to the output unchanged.
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(1024, 1024, (in, out) -> out.put(in)));
        MusicDetailFragment fragment = openMixer();
        // Waits at most 100 × 50 ms, five seconds, for playback to stop, idling so progress
        // updates reach the LiveData.
        for (int i = 0; i < 100 && fragment.isPlaying.getValue(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertFalse("the end of the last stem stops playback", fragment.isPlaying.getValue());
        // Half a second of audio shows as 00:01 at the end.
        assertEquals("00:01", fragment.nowTimeText.getValue());
        // The progress slider ends at 1, its full value.
        assertEquals(1f, fragment.binding.progressSeekView.binding.slider.getValue(), 1e-6);
        assertTrue(fragment.tracks.get(2).paused);
        // Pressing btnStop after the end restarts playback: the track resumes and isPlaying turns
        // true.
        views(fragment).btnStop.performClick();
        assertFalse(fragment.tracks.get(2).paused);
        assertTrue(fragment.isPlaying.getValue());
    }

    @Test
    public void volumeSliderReachesItsTrackAndZeroShowsTheTrackDisabled() throws IOException {
        MusicDetailFragment fragment = openMixer();
        // Calling the listener directly skips touch handling. The second argument is the new
        // value, so 40 gives volume 0.4 on track 0.
        fragment.binding.firstSlider.getValueChangeListener().onValueChanged(10, 40);
        // The fifth slider drives tracks.get(2), the c.wav stem: 0 mutes it and shows track 5 as
        // disabled.
        fragment.binding.fifthSlider.getValueChangeListener().onValueChanged(10, 0);
        // A negative value leaves tracks.get(1) at full volume.
        fragment.binding.secondSlider.getValueChangeListener().onValueChanged(10, -1);
        idle();
        assertEquals(0.4f, fragment.tracks.get(0).volume, 1e-6);
        assertEquals(1f, fragment.tracks.get(1).volume, 1e-6);
        assertEquals(0f, fragment.tracks.get(2).volume, 1e-6);
        assertTrue(fragment.track1Enabled.getValue());
        assertFalse(fragment.track5Enabled.getValue());
    }

    /** Opens the picker from the given text and drags its wheel up by the given number of items. */
    private static void pick(MusicDetailFragment fragment, View opener, int items) {
        // The opener shows MixerPickerDialog on the fragment's child manager, under its simple
        // class name.
        opener.performClick();
        idle();
        MixerPickerDialog picker = (MixerPickerDialog) fragment.getChildFragmentManager()
                .findFragmentByTag(MixerPickerDialog.class.getSimpleName());
        View wheel = picker.requireView().findViewById(R.id.list);
        // Measured without limits so the height can be read before layout; the fixed qualifiers
        // keep it the same on every run.
        wheel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // One item is a fifth of the wheel's height, so moving the finger up that many items from
        // y 400 scrolls that far. For a wheel 500 px high, 3 items end at y 100; a negative count
        // drags down.
        float y = 400 - items * wheel.getMeasuredHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        // Down, move and up, spaced 50 ms apart, form a single drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y, 0));
        idle();
    }

    @Test
    public void pitchWheelChangesThePlayersAndTheShownPitch() throws IOException {
        MusicDetailFragment fragment = openMixer();
        pick(fragment, views(fragment).btnSettings, 3);
        for (BarTrack track : fragment.tracks) {
            // Every track gets pitch 3, not only the first.
            assertEquals(3f, track.playbackConfig.pitch, 1e-6);
        }
        // The pitch is stored in the song data and also shown on btnSettings.
        assertEquals(3, fragment.musicData.getValue().getPitch());
        assertEquals("3", views(fragment).btnSettings.getText().toString());
    }

    @Test
    public void tempoWheelScalesTheRateFromTheShownBpmAndResetRestoresVolumes() throws IOException {
        MusicDetailFragment fragment = openMixer();
        // +30 then −50 items: 120 → 150 → 100 BPM.
        pick(fragment, views(fragment).piano, 30);
        pick(fragment, views(fragment).piano, -50);
        // 120 -> 150 -> 100 BPM: the speed is 100/120 of the file's own tempo
        assertEquals(100f / 120f, fragment.tracks.get(0).playbackConfig.rate, 1e-5);
        assertEquals("100", views(fragment).piano.getText().toString());

        // Changes a slider and a track volume so the reset has something to undo.
        fragment.binding.thirdSlider.setValue(20f);
        fragment.tracks.get(1).setVolume(0.2f);
        // btnMusicInfo resets the mix. idleFor(1) lets its delayed work run, after which volumes
        // are back at 1 and sliders at 100.
        views(fragment).btnMusicInfo.performClick();
        idleFor(1);
        assertEquals(1f, fragment.tracks.get(1).volume, 1e-6);
        assertEquals(100f, fragment.binding.thirdSlider.getValue(), 1e-6);
        assertEquals(100f, fragment.binding.fifthSlider.getValue(), 1e-6);

        // A song whose tempo was not found (0 BPM): the first pick keeps the speed, later ones scale from it.
        MusicDetailFragment unknown = openMixer(0, 0);
        pick(unknown, views(unknown).piano, 30);
        // With no tempo known, the first pick leaves the rate at 1.
        assertEquals(1f, unknown.tracks.get(0).playbackConfig.rate, 1e-6);
        float first = Float.parseFloat(views(unknown).piano.getText().toString());
        pick(unknown, views(unknown).piano, -10);
        float second = Float.parseFloat(views(unknown).piano.getText().toString());
        // Later picks scale from the first shown value: rate = second / first.
        assertEquals(second / first, unknown.tracks.get(0).playbackConfig.rate, 1e-5);
    }

    @Test
    public void playPauseAndPreviousNextActOnTheTracks() throws IOException {
        MusicDetailFragment fragment = openMixer();
        // btnStop toggles: the first press pauses every track, the second resumes.
        views(fragment).btnStop.performClick();
        assertFalse(fragment.isPlaying.getValue());
        assertTrue(fragment.tracks.get(0).paused && fragment.tracks.get(2).paused);
        views(fragment).btnStop.performClick();
        assertFalse(fragment.tracks.get(0).paused);

        // btnBack moves to index 1, the second song; pressing it again on the last song changes
        // nothing.
        views(fragment).btnBack.performClick();
        views(fragment).btnBack.performClick(); // already the last song: ignored
        idle();
        assertEquals(1, fragment.currentIndex);
        // The second song has two stems, so it gets two tracks.
        assertEquals(2, fragment.tracks.size());
        assertEquals("Second.mp3", views(fragment).nameText.getText().toString());
        // btnPlay moves back to index 0, rebuilds three tracks and plays.
        views(fragment).btnPlay.performClick();
        idle();
        assertEquals(0, fragment.currentIndex);
        assertEquals(3, fragment.tracks.size());
        assertTrue(fragment.isPlaying.getValue());
    }

    @Test
    public void previousStartsTheSongAsOneOpenedFromTheListAndTheTempoWheelUsesItsBpm() throws IOException {
        MusicDetailFragment fragment = openMixer(1);
        // Sets the fifth slider to 0, both on the view and through its listener, so the second
        // song is muted before switching.
        fragment.binding.fifthSlider.setValue(0f);
        idleFor(1);
        fragment.binding.fifthSlider.getValueChangeListener().onValueChanged(10, 0);
        // Switching to song 0 must start it as if opened from the list: its 120 BPM shown, the
        // fifth slider back at 100 and track 5 enabled.
        views(fragment).btnPlay.performClick();
        idleFor(1);
        assertEquals("120", views(fragment).piano.getText().toString());
        assertEquals(100f, fragment.binding.fifthSlider.getValue(), 1e-6);
        assertTrue(fragment.track5Enabled.getValue());
        pick(fragment, views(fragment).piano, 30);
        // +30 from 120 gives 150, so the rate is 150/120, taken from song 0's own BPM and not from
        // the second song's 100.
        assertEquals(150f / 120f, fragment.tracks.get(0).playbackConfig.rate, 1e-5);
    }

    @Test
    public void backKeyOnTheMixerAsksBeforeLeaving() throws IOException {
        MusicDetailFragment fragment = openMixer();
        // The back key goes through the activity and opens MusicCancelDialog instead of leaving.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag(MusicCancelDialog.class.getSimpleName()));
        // The app is still on the mixer.
        assertEquals(R.id.navigation_detail, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void exportWritesTheMixAndOffersItInAShareChooser() throws Exception {
        // Clears FileProvider's cached roots, which may point into an earlier test's data folder.
        FileProviderRoots.forget();
        MusicDetailFragment fragment = openMixer();
        views(fragment).btnExport.performClick();
        // Runs the pending transaction so the loading dialog is added before the check.
        fragment.getChildFragmentManager().executePendingTransactions();
        DialogFragment loading = fragment.loadingDialog;
        assertTrue(loading.isAdded());
        Intent chooser = null;
        // Polls for a chooser at most 200 × 50 ms, idling so the export's result reaches the main
        // thread.
        for (int i = 0; i < 200 && chooser == null; i++) {
            Thread.sleep(50);
            idle();
            chooser = shadowOf(activity).getNextStartedActivity();
            if (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
                chooser = null; // the list screen's storage permission request comes first
            }
        }
        assertNotNull("no share chooser", chooser);
        // The mix is written next to the stems as Demo.wav.
        File out = new File(new File(fragment.tracks.get(2).path).getParentFile(), "Demo.wav");
        // The file is longer than the 44-byte WAV header, so audio data was written.
        assertTrue(out.length() > 44);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared file is served through the app's FileProvider authority.
        assertEquals("com.almefen.spliter.ai.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("Demo.wav"));
        // Idles once more so the loading dialog's removal runs.
        idle();
        assertFalse(loading.isAdded());
    }

    @Test
    public void confirmingLeaveReturnsToTheList() throws IOException {
        MusicDetailFragment fragment = openMixer();
        // A click on mainLayout asks before leaving, as the back key does.
        views(fragment).mainLayout.performClick();
        idle();
        MusicCancelDialog dialog = (MusicCancelDialog) fragment.getChildFragmentManager()
                .findFragmentByTag(MusicCancelDialog.class.getSimpleName());
        ((CancelDialogBinding) dialog.mBinding).mboundView2.performClick();
        // After the dialog's confirm view is clicked, navigation returns to the list and the
        // mixer's view is destroyed.
        idle();
        assertEquals(R.id.navigation_list, activity.navController.getCurrentDestination().getId());
        assertNull(fragment.getView());
    }
}
