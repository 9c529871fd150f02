package player;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.billing.AudioUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * One stem of the mixer. Its file is decoded with MediaExtractor and MediaCodec on the track's own
 * thread (run it with {@code new Thread(track).start()} after {@code player.createAudioPlayer()})
 * and the PCM goes to an AudioTrack. Volume, pitch (semitones) and tempo (speed ratio) are applied
 * on the AudioTrack. Positions and {@code trackInfo.length} are in microseconds.
 * Where both monitors are held, {@link #lock} is taken before {@link #trackLock}.
 */
public class BarTrack implements Runnable {
    private static final String TAG = "BarTrack";
    private static final long TIMEOUT_US = 10_000L;
    private static final long PROGRESS_INTERVAL_MS = 200L;

    /** Position of this track in the mixer's track list. */
    public final int index;
    public final String path;
    /** Guards the play state (paused, a pending seek, released); the decoding thread waits on it while paused. */
    public final Object lock = new Object();
    /** Guards the AudioTrack. */
    public final Object trackLock = new Object();
    public final AudioPlayer player = new AudioPlayer();
    public final TrackInfo trackInfo = new TrackInfo();
    public final PlaybackConfig playbackConfig = new PlaybackConfig();
    /** True while the track is paused (by the user, by a stopping seek, or at its end). Write it under lock. */
    public volatile boolean paused;
    /** Wall-clock time (ms) at which the caller started this track. */
    public long startTime;
    /** Receives the progress; set it on the main thread. */
    public volatile PlayerProgressListener playerProgressListener;
    /** Volume 0..1 given to the AudioTrack. */
    public volatile float volume = 1f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long pendingSeekUs = -1L;
    private boolean released;
    private boolean running;

    public BarTrack(int index, String path) {
        this.index = index;
        this.path = path;
    }

    /** Length and format of the decoded stream. */
    public static final class TrackInfo {
        /** Duration in microseconds, 0 when unknown. */
        public long length;
        public int sampleRate;
        public int channels;
    }

    /** Tempo and pitch the track plays with. */
    public static final class PlaybackConfig {
        /** Speed ratio, 1.0 = the file's own tempo. */
        public float rate = 1f;
        /** Pitch shift in semitones. */
        public float pitch;
    }

    /** The decoder and the audio output of this track. */
    public final class AudioPlayer {
        private MediaExtractor extractor;
        private MediaCodec codec;
        private AudioTrack audioTrack;

        /**
         * Opens the file, selects its audio stream, reads its length and prepares the decoder and the
         * AudioTrack. Returns false (and the track stays silent) when the file cannot be decoded.
         */
        public boolean createAudioPlayer() {
            try {
                extractor = new MediaExtractor();
                extractor.setDataSource(path);
                MediaFormat format = selectAudioStream(extractor);
                if (format == null) {
                    throw new IOException("no audio stream in " + path);
                }
                trackInfo.length = format.containsKey(MediaFormat.KEY_DURATION)
                        ? format.getLong(MediaFormat.KEY_DURATION) : 0L;
                codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
                codec.configure(format, null, null, 0);
                codec.start();
                openOutput(format.getInteger(MediaFormat.KEY_SAMPLE_RATE),
                        format.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
                return true;
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "cannot play " + path, e);
                free();
                return false;
            }
        }

        /** (Re)creates the AudioTrack for the decoder's PCM format. */
        private void openOutput(int sampleRate, int channels) {
            synchronized (trackLock) {
                if (audioTrack != null && trackInfo.sampleRate == sampleRate && trackInfo.channels == channels) {
                    return;
                }
                if (audioTrack != null) {
                    audioTrack.release();
                }
                trackInfo.sampleRate = sampleRate;
                trackInfo.channels = channels;
                audioTrack = newAudioTrack(sampleRate, channels);
                audioTrack.setVolume(volume);
                applyParams();
                if (running && !paused) {
                    audioTrack.play();
                }
            }
        }

        /** Pauses the output. Call it holding trackLock. */
        public void pause() {
            if (audioTrack != null && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                audioTrack.pause();
            }
        }

        /** Shifts the pitch by the given semitones (-12..11), keeping the tempo. */
        public void setNewPitch(float semitones) {
            synchronized (trackLock) {
                playbackConfig.pitch = semitones;
                applyParams();
            }
        }

        /**
         * Changes the tempo by the given ratio of the current tempo (new BPM / shown BPM), keeping the
         * pitch; the resulting speed is kept in playbackConfig.rate.
         */
        public void setTempo(float ratio) {
            synchronized (trackLock) {
                playbackConfig.rate *= ratio;
                applyParams();
            }
        }

        private void applyParams() {
            if (audioTrack == null) {
                return;
            }
            try {
                audioTrack.setPlaybackParams(new PlaybackParams()
                        .setSpeed(playbackConfig.rate)
                        .setPitch((float) Math.pow(2.0, playbackConfig.pitch / 12.0)));
            } catch (IllegalArgumentException | IllegalStateException e) {
                Log.w(TAG, "playback params refused: rate " + playbackConfig.rate + ", pitch " + playbackConfig.pitch, e);
            }
        }

        private void setOutputVolume(float value) {
            synchronized (trackLock) {
                if (audioTrack != null) {
                    audioTrack.setVolume(value);
                }
            }
        }

        private void start() {
            synchronized (trackLock) {
                if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                    audioTrack.play();
                }
            }
        }

        /** Drops what is queued for output and in the decoder, and moves the reader to positionUs. */
        private void seekInternal(long positionUs) {
            extractor.seekTo(positionUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            codec.flush();
            synchronized (trackLock) {
                flushOutput(audioTrack, !paused);
            }
        }

        /** Lets the output play what is queued, then stop; returns how long that takes, in ms. */
        private long drainOutput() {
            synchronized (trackLock) {
                if (audioTrack == null || audioTrack.getPlayState() == AudioTrack.PLAYSTATE_STOPPED) {
                    return 0L;
                }
                audioTrack.stop();
                return trackInfo.sampleRate > 0 ? audioTrack.getBufferSizeInFrames() * 1000L / trackInfo.sampleRate : 0L;
            }
        }

        private void free() {
            synchronized (trackLock) {
                releaseAll(codec, extractor, audioTrack);
                codec = null;
                extractor = null;
                audioTrack = null;
            }
        }
    }

    /**
     * Returns the format of the extractor's first audio stream, selected for reading, or null when it
     * has none. Shared with the guide's {@link audio.BarTrack}, as are the helpers below.
     */
    public static MediaFormat selectAudioStream(MediaExtractor extractor) {
        int track = AudioUtils.findAudioTrack(extractor);
        if (track < 0) {
            return null;
        }
        extractor.selectTrack(track);
        return extractor.getTrackFormat(track);
    }

    /** A streaming 16-bit PCM AudioTrack for music, mono for one channel and stereo otherwise. */
    public static AudioTrack newAudioTrack(int sampleRate, int channels) {
        int mask = channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        int minSize = AudioTrack.getMinBufferSize(sampleRate, mask, AudioFormat.ENCODING_PCM_16BIT);
        return new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build())
                .setAudioFormat(new AudioFormat.Builder()
                        .setSampleRate(sampleRate)
                        .setChannelMask(mask)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .build())
                .setBufferSizeInBytes(Math.max(minSize, 8192) * 2)
                .setTransferMode(AudioTrack.MODE_STREAM)
                .build();
    }

    /** Drops what the output has queued and, with play, plays on; does nothing without an output. */
    public static void flushOutput(AudioTrack audioTrack, boolean play) {
        if (audioTrack != null) {
            audioTrack.pause();
            audioTrack.flush();
            if (play) {
                audioTrack.play();
            }
        }
    }

    /** Stops and releases the decoder, then releases the extractor and the output; null ones are skipped. */
    public static void releaseAll(MediaCodec codec, MediaExtractor extractor, AudioTrack audioTrack) {
        if (codec != null) {
            try {
                codec.stop();
            } catch (IllegalStateException ignored) {
                // not started
            }
            codec.release();
        }
        if (extractor != null) {
            extractor.release();
        }
        if (audioTrack != null) {
            audioTrack.release();
        }
    }

    /**
     * Gives the decoder the extractor's next sample when an input buffer frees up in time. At the end
     * of the stream it queues the end-of-stream flag and returns true; with loop it instead moves the
     * extractor back to the start, queues an empty buffer and returns false, so decoding goes on.
     */
    public static boolean feedInput(MediaCodec codec, MediaExtractor extractor, boolean loop) {
        int in = codec.dequeueInputBuffer(TIMEOUT_US);
        if (in < 0) {
            return false;
        }
        ByteBuffer input = codec.getInputBuffer(in);
        int size = input == null ? -1 : extractor.readSampleData(input, 0);
        if (size >= 0) {
            codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
            extractor.advance();
            return false;
        }
        if (loop) {
            extractor.seekTo(0L, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            codec.queueInputBuffer(in, 0, 0, 0L, 0);
            return false;
        }
        codec.queueInputBuffer(in, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        return true;
    }

    /**
     * Copies the PCM of the decoder's output buffer at index and gives the buffer back to the decoder.
     * Returns null when there is nothing to copy.
     */
    public static ByteBuffer takeOutput(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        ByteBuffer output = codec.getOutputBuffer(index);
        ByteBuffer pcm = null;
        if (output != null && info.size > 0) {
            pcm = ByteBuffer.allocate(info.size);
            output.position(info.offset);
            output.limit(info.offset + info.size);
            pcm.put(output);
            pcm.flip();
        }
        codec.releaseOutputBuffer(index, false);
        return pcm;
    }

    /** Decodes and plays until release(). */
    @Override
    public void run() {
        synchronized (lock) {
            if (released || player.codec == null) {
                player.free();
                return;
            }
            running = true;
        }
        try {
            synchronized (lock) {
                if (!paused) {
                    player.start();
                }
            }
            postPlaying();
            decodeLoop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            Log.e(TAG, "playback of " + path + " failed", e);
        } finally {
            player.free();
        }
    }

    private void decodeLoop() throws InterruptedException {
        MediaCodec codec = player.codec;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        long lastReport = 0L;
        while (true) {
            synchronized (lock) {
                while (paused && pendingSeekUs < 0 && !released) {
                    lock.wait();
                }
                if (released) {
                    return;
                }
                if (pendingSeekUs >= 0) {
                    player.seekInternal(pendingSeekUs);
                    pendingSeekUs = -1L;
                    inputDone = false;
                    continue;
                }
            }
            if (!inputDone) {
                inputDone = feedInput(codec, player.extractor, false);
            }
            int out = codec.dequeueOutputBuffer(info, TIMEOUT_US);
            if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat format = codec.getOutputFormat();
                player.openOutput(format.getInteger(MediaFormat.KEY_SAMPLE_RATE),
                        format.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
            } else if (out >= 0) {
                ByteBuffer pcm = takeOutput(codec, out, info);
                if (pcm != null && !write(pcm)) {
                    continue;
                }
                long now = System.currentTimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    postProgress(info.presentationTimeUs);
                }
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    finished();
                }
            }
        }
    }

    /** Writes the PCM without blocking past a pause, a seek or release(). False when interrupted by one. */
    private boolean write(ByteBuffer pcm) throws InterruptedException {
        while (pcm.hasRemaining()) {
            synchronized (lock) {
                if (released || pendingSeekUs >= 0) {
                    return false;
                }
                if (paused) {
                    lock.wait();
                    continue;
                }
            }
            int written;
            synchronized (trackLock) {
                AudioTrack audioTrack = player.audioTrack;
                if (audioTrack == null) {
                    return false;
                }
                written = audioTrack.write(pcm, pcm.remaining(), AudioTrack.WRITE_NON_BLOCKING);
            }
            if (written < 0) {
                Log.w(TAG, "write failed: " + written);
                return false;
            }
            if (written == 0) {
                synchronized (lock) {
                    lock.wait(10L);
                }
            }
        }
        return true;
    }

    /** End of the file: let the output play out, then rest at the start until play(). */
    private void finished() throws InterruptedException {
        long tailMs = player.drainOutput();
        synchronized (lock) {
            if (tailMs > 0 && !released && pendingSeekUs < 0) {
                lock.wait(tailMs);
            }
            if (pendingSeekUs < 0) {
                paused = true;
                pendingSeekUs = 0L;
            }
        }
        mainHandler.post(() -> {
            PlayerProgressListener listener = playerProgressListener;
            if (listener != null && !isReleased()) {
                listener.nowTime(1.0);
                listener.pause();
            }
        });
    }

    private boolean isReleased() {
        synchronized (lock) {
            return released;
        }
    }

    private void postProgress(long positionUs) {
        long length = trackInfo.length;
        double fraction = length > 0 ? Math.min(1.0, Math.max(0.0, positionUs / (double) length)) : 0.0;
        mainHandler.post(() -> {
            PlayerProgressListener listener = playerProgressListener;
            if (listener != null && !isReleased()) {
                listener.nowTime(fraction);
            }
        });
    }

    private void postPlaying() {
        mainHandler.post(() -> {
            PlayerProgressListener listener = playerProgressListener;
            if (listener != null && !isReleased()) {
                listener.playing();
            }
        });
    }

    /** Resumes playback (after pause(), a stopping seek, or the end of the file). */
    public void play() {
        synchronized (lock) {
            paused = false;
            player.start();
            lock.notifyAll();
        }
        postPlaying();
    }

    /**
     * Moves playback to positionUs (microseconds, like trackInfo.length). With stop true the track
     * pauses there until play(); with false it keeps playing or staying paused as before.
     */
    public void seekTo(boolean stop, long positionUs) {
        synchronized (lock) {
            if (stop) {
                synchronized (trackLock) {
                    player.pause();
                }
                paused = true;
            }
            pendingSeekUs = Math.max(0L, positionUs);
            lock.notifyAll();
        }
    }

    /** Sets the volume, 0..1. */
    public void setVolume(float value) {
        volume = value;
        player.setOutputVolume(value);
    }

    /** Gives the player the track's current volume (call it once the player is created). */
    public void setVolumeByMain() {
        player.setOutputVolume(volume);
    }

    /** Stops the thread and frees the decoder and the output. The track cannot play again. */
    public void release() {
        synchronized (lock) {
            released = true;
            lock.notifyAll();
            synchronized (trackLock) {
                player.pause();
            }
            if (!running) {
                player.free();
            }
        }
    }

    /** The screen is done with this track: no more progress reports, and the track is released. */
    public void completed() {
        playerProgressListener = null;
        release();
    }
}
