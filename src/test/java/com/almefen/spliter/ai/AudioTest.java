/*
 * Drives the audio pipeline under Robolectric with sound made on the fly. The tempo and export
 * tests build 16-bit WAV files and run BpmJob or ExportMixJob on the test thread by calling
 * invokeSuspend. They then read the written WAV back and judge it with a Goertzel power measure or
 * a zero-crossing frequency count. The import tests build MainActivity and choose video or audio
 * through the select dialog's fragment result. They answer the picker with a Uri backed by a test
 * ContentProvider and by shadowed extractor, codec and metadata sources. They then pump the main
 * looper until the loading dialog goes away and check which dialog or toast remains.
 */
package com.almefen.spliter.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;

import com.almefen.spliter.ai.data.BarsData;
import com.almefen.spliter.ai.data.MusicData;
import com.almefen.spliter.ai.fragment.MusicListFragment;
import com.almefen.spliter.ai.ui.MainActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.billing.FileUtils;
import app.mixer.LoadingDialogFragment;
import app.mixer.MusicBarsDialog;
import app.viewmodel.BpmJob;
import app.viewmodel.ExportMixJob;
import app.viewmodel.MainActivityViewModel;
import kotlin.Unit;

/**
 * Audio (issues 9 and 10): tempo detection and the export mix through the native replacements,
 * and the import of a song or a video's sound track up to the stem choices.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    /**
     * Sample rate of all made-up sound, which power and frequency also assume, so any file they
     * measure must be read at 44.1 kHz.
     */
    private static final int RATE = 44100;
    /**
     * A class rule is set up once for the whole class, not once per test.
     */
    @ClassRule
    public static final LocalService service = new LocalService();
    private Context context;



    @Before
    public void setUp() {
        // The Robolectric application; every file the tests write lives under its files directory.
        context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so both flags are stored before any activity or job reads
        // the preferences.
        new app.billing.MusicRepository(context).sharedPreferences.edit().clear()
                .putBoolean("first", false).putBoolean("list_first", false).commit();
    }

    private static void idle() {
        // Runs the tasks posted to the main looper so far; callbacks that the jobs and fragments
        // post do not run until this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- sound helpers -------------------------------------------------------------------------

    private static short[] tone(double hz, double seconds, double amplitude) {
        // Sample count is truncated: 3 s gives 132300 samples.
        short[] s = new short[(int) (RATE * seconds)];
        // amplitude is a fraction of full scale, so 0.4 peaks near 13107.
        for (int i = 0; i < s.length; i++) s[i] = (short) (amplitude * 32767 * Math.sin(2 * Math.PI * hz * i / RATE));
        return s;
    }

    /** Short 1 kHz clicks at the given tempo, sampled at rate. */
    private static short[] clicks(double bpm, double seconds, int rate) {
        short[] s = new short[(int) (rate * seconds)];
        // period is the spacing of click starts in samples: 100 bpm at 44100 Hz gives 26460.
        // length keeps each click at 1300 samples' worth of 44.1 kHz time, so at 22050 Hz it is
        // 650.
        int period = (int) (rate * 60 / bpm), length = rate * 1300 / RATE;
        // A click that would run past the end is dropped rather than cut short.
        for (int start = 0; start + length < s.length; start += period) {
            // Each click is a 1 kHz sine peaking at 26000 whose decay depends on time, not on
            // sample index, so clicks sound alike at both rates.
            for (int i = 0; i < length; i++) s[start + i] = (short) (26000 * Math.exp(-i * RATE / 300.0 / rate) * Math.sin(2 * Math.PI * 1000 * i / rate));
        }
        return s;
    }

    private static byte[] pcm(short[] samples) {
        // WAV data is little-endian 16-bit, two bytes per sample.
        ByteBuffer b = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (short v : samples) b.putShort(v);
        return b.array();
    }

    private static File wav(File file, short[] samples) throws IOException {
        return wav(file, samples, RATE);
    }

    private static File wav(File file, short[] samples, int rate) throws IOException {
        // Creates folders such as bpm/ or mix/ so nested names can be written.
        file.getParentFile().mkdirs();
        byte[] data = pcm(samples);
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // Canonical 44-byte header: RIFF size is 36 plus the data bytes, then a 16-byte fmt chunk
        // (PCM format, mono, the rate, byte rate rate*2, block align 2, 16 bits), then the data
        // chunk length.
        h.put("RIFF".getBytes()).putInt(36 + data.length).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(data.length);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(h.array());
            out.write(data);
        }
        return file;
    }

    /** The first channel of a 16-bit PCM WAV file, as -1..1. */
    private static float[] readWav(File file) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // Reads the channel count where the canonical fmt chunk holds it, right after the 12-byte
        // RIFF header.
        int channels = b.getShort(22);
        // Walks the chunks from offset 12, each an id, a 4-byte size and a body, until it reaches
        // data, so extra chunks before it are skipped.
        int pos = 12;
        while (!new String(b.array(), pos, 4).equals("data")) pos += 8 + b.getInt(pos + 4);
        // Data bytes over two bytes per sample over channels: stereo 3 s at 44.1 kHz is 529200/2/2
        // = 132300 frames.
        int frames = b.getInt(pos + 4) / 2 / channels;
        float[] out = new float[frames];
        // Stepping by 2*channels bytes takes the first channel of each interleaved frame; dividing
        // by 32768 scales to -1..1.
        for (int i = 0; i < frames; i++) out[i] = b.getShort(pos + 8 + i * 2 * channels) / 32768f;
        return out;
    }

    /** Goertzel power of one frequency over the middle of the signal. */
    private static double power(float[] x, double hz) {
        // Goertzel coefficient k = 2cos(2πf/RATE); only the middle half is fed in, which keeps
        // onsets and tails out of the measure.
        double k = 2 * Math.cos(2 * Math.PI * hz / RATE), s1 = 0, s2 = 0;
        for (int i = x.length / 4; i < x.length * 3 / 4; i++) {
            double s0 = x[i] + k * s1 - s2;
            s2 = s1;
            s1 = s0;
        }
        // The result is proportional to the squared magnitude at hz; the tests only compare such
        // values as ratios.
        return s1 * s1 + s2 * s2 - k * s1 * s2;
    }

    /** Frequency of a plain tone from its rising zero crossings over the middle of the signal. */
    private static double frequency(float[] x) {
        // first and last are the first and last rising zero crossings in the middle half; n counts
        // the crossings after the first, that is, the whole cycles between them.
        int from = x.length / 4, to = x.length * 3 / 4, first = -1, last = -1, n = 0;
        for (int i = from; i < to; i++) {
            if (x[i - 1] < 0 && x[i] >= 0) {
                if (first < 0) first = i; else n++;
                last = i;
            }
        }
        // Cycles over elapsed time: 659 cycles over 44100 samples gives 659 Hz.
        return n * (double) RATE / (last - first);
    }

    // ---- issue 9: tempo and export mix ---------------------------------------------------------

    private MainActivityViewModel viewModel() {
        // Every constructor argument is null; the view model only serves as a parameter to jobs
        // run directly.
        return new MainActivityViewModel(null, null, null, null);
    }

    private int bpm(File track) {
        // A one-element array, because the lambda can only write through an effectively final
        // local; -1 remains if the job never reports a tempo.
        int[] bpm = {-1};
        // invokeSuspend runs the job's body at once on the test thread, so the value is set before
        // the method returns.
        new BpmJob(viewModel(), track.getAbsolutePath(), value -> {
            bpm[0] = value;
            return Unit.INSTANCE;
        }, null).invokeSuspend(Unit.INSTANCE);
        return bpm[0];
    }

    @Test
    public void tempoOfAClickTrackComesBackAtEitherSampleRate() throws IOException {
        // A tolerance of 3 bpm either way.
        assertEquals(100, bpm(wav(new File(context.getFilesDir(), "bpm/click.wav"), clicks(100, 20, RATE))), 3);
        // 22.05 kHz is read resampled to 44.1 kHz, or the beat tracker finds half the tempo
        assertEquals(120, bpm(wav(new File(context.getFilesDir(), "bpm/click22.wav"), clicks(120, 20, RATE / 2), RATE / 2)), 3);
    }

    private String export(MusicData song, List<Float> volumes, float rate) {
        // The mix is written as Duo.wav beside the song's file.
        String out = new File(new File(song.getFile()).getParent(), "Duo.wav").getAbsolutePath();
        String[] saved = {null};
        new ExportMixJob(song, out, volumes, rate, viewModel(), path -> {
            saved[0] = path;
            return Unit.INSTANCE;
        }, null).invokeSuspend(Unit.INSTANCE);
        // Lets a result callback posted to the main looper run before the reported path is
        // compared with out.
        idle();
        assertEquals(out, saved[0]);
        return out;
    }

    private MusicData duo(int pitch) throws IOException {
        File dir = new File(context.getFilesDir(), "mix");
        // Two 3 s stems, 440 Hz and 1000 Hz, at equal amplitude, so each tone's power shows the
        // volume its stem got; the song's own file is the low stem.
        String low = wav(new File(dir, "vocals.wav"), tone(440, 3, 0.4)).getAbsolutePath();
        String high = wav(new File(dir, "other.wav"), tone(1000, 3, 0.4)).getAbsolutePath();
        return new MusicData(1, "Duo.mp3", low, "", 3, pitch, 120, new ArrayList<>(Arrays.asList(
                new BarsData("vocals", "人声", 0, 1, low), new BarsData("", "其他", 0, 1, high))));
    }

    @Test
    public void exportMixFollowsTheVolumes() throws IOException {
        MusicData song = duo(0);
        // Five volumes with the first at 0 mute the 440 Hz stem; at rate 1 the output keeps the
        // input's 3 s length.
        float[] onlyHigh = readWav(new File(export(song, Arrays.asList(0f, 1f, 1f, 1f, 1f), 1f)));
        assertEquals(3 * RATE, onlyHigh.length);
        // A power ratio of 1e-4 means the muted tone lies at least 40 dB below the other.
        assertTrue(power(onlyHigh, 440) < 1e-4 * power(onlyHigh, 1000));

        float[] both = readWav(new File(export(song, Arrays.asList(1f, 1f, 1f, 1f, 1f), 1f)));
        double low = power(both, 440), high = power(both, 1000);
        // Each tone's power must lie within a factor of two of the other's.
        assertTrue(low > 0.5 * high && high > 0.5 * low);

        // with fewer than five stems the last one follows the fifth volume (the mixer's fifth slider)
        float[] noLast = readWav(new File(export(song, Arrays.asList(1f, 1f, 1f, 1f, 0f), 1f)));
        assertTrue(power(noLast, 1000) < 1e-4 * power(noLast, 440));
    }

    @Test
    public void exportMixShiftsThePitchByItsCentsAndFollowsTheTempo() throws IOException {
        MusicData song = duo(7);
        // Only the 440 Hz stem is kept, so frequency measures a single shifted tone.
        float[] mix = readWav(new File(export(song, Arrays.asList(1f, 0f, 0f, 0f, 0f), 1.5f)));
        // 7 semitones = 700 cents: 440 Hz becomes 659.3 Hz; 1.5 times the tempo: 3 s become 2 s.
        assertEquals(440 * Math.pow(2, 700 / 1200.0), frequency(mix), 3);
        // Tolerance of two samples on the 88200-sample length.
        assertEquals(2 * RATE, mix.length, 2);
    }

    // ---- issue 10: import ----------------------------------------------------------------------

    private static final MediaFormat PCM = MediaFormat.createAudioFormat("audio/raw", RATE, 1);

    /**
     * Robolectric's MediaExtractor and MediaCodec know only what a test gives them: the decoder
     * passes PCM through, and the file the import writes (music dir/millis/name, millis from now
     * on) decodes to the given samples.
     */
    private void decodesTo(String name, short[] samples) {
        // A decoder for audio/raw with 8192-byte buffers that copies each input buffer to output
        // unchanged.
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(8192, 8192, (in, out) -> out.put(in)));
        byte[] data = pcm(samples);
        long now = System.currentTimeMillis();
        // The import's folder name is a millisecond timestamp not known in advance, so the track
        // is registered under every millisecond of the next 30 s; any name chosen in that window
        // decodes to samples.
        for (long t = now; t < now + 30_000; t++) {
            String path = new File(FileUtils.getMusicDir(context), t + "/" + name).getAbsolutePath();
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), PCM, data);
        }
    }

    /** A picker's document provider: it names each document by its last path segment. */
    public static class PickedFiles extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the display-name column is offered; getLastPathSegment returns the segment
            // decoded, so names with spaces come back as given.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A picked file, as the picker hands it: a content Uri with its name, content and metadata. */
    private Uri picked(String name, byte[] content, String duration, String author) {
        // Registers the provider under the authority used in the Uri below.
        Robolectric.setupContentProvider(PickedFiles.class, "audiotest.picked");
        Uri uri = Uri.parse("content://audiotest.picked/document/" + Uri.encode(name));
        // The supplier makes a new stream on each open, so the content can be read more than once.
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(content));
        // Metadata is only registered when given, which lets tests cover a file with no duration
        // or no author.
        if (duration != null) ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, uri), 9, duration);
        if (author != null) ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, uri), 3, author);
        return uri;
    }

    private static MusicListFragment list(MainActivity activity) {
        // The activity's primary navigation fragment is the nav host, and its child's primary
        // navigation fragment is the current screen; the cast fails if that is not the music list.
        Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        return (MusicListFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Chooses video (0) or audio (1) in the select dialog, answers the picker with uri, waits for the import. */
    private MusicListFragment importFile(int select, Uri uri, String mime) throws InterruptedException {
        // A fresh activity for each import, so no dialogs remain from an earlier one.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        MusicListFragment list = list(activity);
        Bundle choice = new Bundle();
        choice.putInt("select", select);
        // Delivers the select dialog's answer as that dialog would, under the key the list listens
        // to.
        list.getChildFragmentManager().setFragmentResult("selectDialog", choice);
        idle();
        // The list must have asked for ACTION_GET_CONTENT with the expected MIME type among its
        // choices.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertTrue(Arrays.asList(request.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)).contains(mime));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Attaches the loading dialog now, so its presence can be asserted before the wait.
        list.getChildFragmentManager().executePendingTransactions();
        assertNotNull("loading dialog shown", dialog(list, LoadingDialogFragment.class));
        // Polls at most 500 times at 20 ms, about 10 s: sleeping lets the background import
        // progress and idle runs what it posts. A timeout fails nothing here; the callers'
        // assertions catch it.
        for (int i = 0; i < 500 && dialog(list, LoadingDialogFragment.class) != null; i++) {
            Thread.sleep(20);
            idle();
        }
        return list;
    }

    private static <T extends Fragment> T dialog(MusicListFragment list, Class<T> type) {
        // Dialogs are looked up by a tag equal to their class's simple name; a missing one gives
        // null, which cast passes through.
        return type.cast(list.getChildFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    private static void assertOffersStems(MusicListFragment list, String name) {
        // Checks that the stem dialog replaced the loading dialog, offers the view model's
        // pendingItems for a song with no stems yet, and that the file lies in its own folder
        // under the music dir, the folder being kept as folderPath.
        MusicBarsDialog bars = dialog(list, MusicBarsDialog.class);
        assertNotNull("stem choices shown", bars);
        assertNull(dialog(list, LoadingDialogFragment.class));
        assertEquals(name, bars.musicData.getName());
        assertTrue(bars.musicData.getList().isEmpty());
        assertEquals(list.getViewModel().pendingItems, bars.list);
        File song = new File(bars.musicData.getFile());
        assertEquals(name, song.getName());
        assertEquals(song.getParent(), list.getViewModel().folderPath.getValue());
        assertEquals(new File(FileUtils.getMusicDir(list.requireContext())), song.getParentFile().getParentFile());
    }

    @Test
    public void anAudioFileBecomesASongAndOpensTheStemChoices() throws Exception {
        byte[] content = pcm(tone(440, 1, 0.5));
        // A .m4a is picked, yet the song is stored under the .mp3 name given to decodesTo.
        Uri uri = picked("Night Drive.m4a", content, "215400", "The Band");
        decodesTo("Night Drive.mp3", tone(440, 1, 0.5));

        MusicListFragment list = importFile(1, uri, "audio/mpeg");

        assertOffersStems(list, "Night Drive.mp3");
        MusicData song = dialog(list, MusicBarsDialog.class).musicData;
        // The duration of 215400 ms becomes 215 s.
        assertEquals(215, song.getTime());
        assertEquals("The Band", song.getTip());
        // The picked bytes are copied unchanged into the song's file.
        assertTrue(Arrays.equals(content, Files.readAllBytes(new File(song.getFile()).toPath())));
    }

    @Test
    public void aVideosSoundTrackIsRemuxedAndOpensTheStemChoices() throws Exception {
        // The content's bytes do not matter here; the tracks come from the extractor registered
        // below.
        Uri uri = picked("Holiday.mp4", new byte[]{0, 0, 0, 24}, "61000", null);
        byte[] aac = new byte[3000];
        Arrays.fill(aac, (byte) 7);
        DataSource source = DataSource.toDataSource(context, uri);
        // The video track comes first, so the import has to find the audio track rather than take
        // track 0.
        ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat("video/avc", 320, 240), new byte[5000]);
        ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/mp4a-latm", RATE, 2), aac);
        decodesTo("Holiday.mp3", tone(300, 1, 0.5));

        MusicListFragment list = importFile(0, uri, "video/mp4");

        assertOffersStems(list, "Holiday.mp3");
        MusicData song = dialog(list, MusicBarsDialog.class).musicData;
        assertEquals(61, song.getTime());
        // With no author metadata the tip falls back to Unknown.
        assertEquals("Unknown", song.getTip());
        // Robolectric's muxer writes the samples as they come: the audio track's, not the video's.
        assertTrue(Arrays.equals(aac, Files.readAllBytes(new File(song.getFile()).toPath())));
    }

    @Test
    public void filesWithoutADurationStillBecomeSongsAndAnUnreadableOneGivesAnError() throws Exception {
        // No duration metadata gives a song time of 0 for both the audio and the video path.
        Uri audio = picked("No Length.m4a", pcm(tone(440, 1, 0.5)), null, null);
        decodesTo("No Length.mp3", tone(440, 1, 0.5));
        MusicListFragment list = importFile(1, audio, "audio/mpeg");
        assertOffersStems(list, "No Length.mp3");
        assertEquals(0, dialog(list, MusicBarsDialog.class).musicData.getTime());

        Uri video = picked("Clip.mp4", new byte[]{0, 0, 0, 24}, null, null);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, video), MediaFormat.createAudioFormat("audio/mp4a-latm", RATE, 2), new byte[3000]);
        decodesTo("Clip.mp3", tone(300, 1, 0.5));
        list = importFile(0, video, "video/mp4");
        assertOffersStems(list, "Clip.mp3");
        assertEquals(0, dialog(list, MusicBarsDialog.class).musicData.getTime());

        ShadowToast.reset();
        Uri broken = picked("Broken.m4a", new byte[]{1, 2, 3}, "1000", null);
        // Makes the metadata read of this Uri throw, which must end in an error toast with neither
        // dialog left open.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(context, broken), new IllegalArgumentException("not media"));
        list = importFile(1, broken, "audio/mpeg");
        assertTrue(ShadowToast.showedToast("error"));
        assertNull(dialog(list, MusicBarsDialog.class));
        assertNull(dialog(list, LoadingDialogFragment.class));
    }

    @Test
    public void aFileWithoutSoundGivesNoFindAudioAndNoStemChoices() throws Exception {
        // All-zero samples: the decoded sound is silent, which must give No Find Audio rather than
        // stem choices.
        Uri silent = picked("Quiet.wav", pcm(new short[RATE]), "1000", null);
        decodesTo("Quiet.wav", new short[RATE]);
        MusicListFragment list = importFile(1, silent, "audio/x-wav");
        assertTrue(ShadowToast.showedToast("No Find Audio"));
        assertNull(dialog(list, MusicBarsDialog.class));
        assertNull(dialog(list, LoadingDialogFragment.class));

        ShadowToast.reset();
        // A video with only a video track and no audio must also give No Find Audio.
        Uri mute = picked("Mute.mp4", new byte[]{0, 0, 0, 24}, "5000", null);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, mute), MediaFormat.createVideoFormat("video/avc", 320, 240), new byte[5000]);
        list = importFile(0, mute, "video/mp4");
        assertTrue(ShadowToast.showedToast("No Find Audio"));
        assertNull(dialog(list, MusicBarsDialog.class));
    }
}
