package audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * One stem of the first-launch guide: an asset decoded with MediaExtractor and MediaCodec on the
 * track's own thread (start it with {@code new Thread(track).start()} after {@code codec.prepare()})
 * and played in a loop through an AudioTrack. It starts paused; play() starts it. Positions are in
 * microseconds.
 */
public class BarTrack implements Runnable {
    private static final String TAG = "GuideBarTrack";
    private static final long TIMEOUT_US = 10_000L;

    /** Position of this track in the guide's list. */
    public final int index;
    public final Codec codec;
    /** The screen's context; set by the guide. */
    public Context context;

    private final Object lock = new Object();
    private boolean playing;
    private boolean released;
    private long pendingSeekUs = -1L;
    private volatile long positionUs;
    private volatile float volume = 1f;

    public BarTrack(int index, AssetFileDescriptor fd) {
        this.index = index;
        this.codec = new Codec(fd);
    }

    /** The decoder and the audio output of this track. */
    public final class Codec {
        private final AssetFileDescriptor fd;
        private MediaExtractor extractor;
        private MediaCodec decoder;
        private AudioTrack audioTrack;
        private int sampleRate;
        private int channels;

        Codec(AssetFileDescriptor fd) {
            this.fd = fd;
        }

        /**
         * Opens the asset, selects its audio stream and prepares the decoder and the AudioTrack.
         * Returns false (the track stays silent) when the asset cannot be decoded.
         */
        public boolean prepare() {
            try {
                extractor = new MediaExtractor();
                extractor.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                MediaFormat format = player.BarTrack.selectAudioStream(extractor);
                if (format == null) {
                    throw new IOException("no audio stream in guide track " + index);
                }
                decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
                decoder.configure(format, null, null, 0);
                decoder.start();
                openOutput(format.getInteger(MediaFormat.KEY_SAMPLE_RATE), format.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
                return true;
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "cannot play guide track " + index, e);
                free();
                return false;
            }
        }

        private synchronized void openOutput(int rate, int channelCount) {
            if (audioTrack != null && sampleRate == rate && channels == channelCount) {
                return;
            }
            if (audioTrack != null) {
                audioTrack.release();
            }
            sampleRate = rate;
            channels = channelCount;
            audioTrack = player.BarTrack.newAudioTrack(rate, channelCount);
            audioTrack.setVolume(volume);
            if (playing) {
                audioTrack.play();
            }
        }

        private synchronized void setPlaying(boolean play) {
            if (audioTrack == null || audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                return;
            }
            if (play) {
                audioTrack.play();
            } else if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                audioTrack.pause();
            }
        }

        private synchronized void setOutputVolume(float value) {
            if (audioTrack != null) {
                audioTrack.setVolume(value);
            }
        }

        private synchronized int write(ByteBuffer pcm) {
            return audioTrack == null ? -1 : audioTrack.write(pcm, pcm.remaining(), AudioTrack.WRITE_NON_BLOCKING);
        }

        /** Drops what is queued and moves the reader to the given position. */
        private void seekInternal(long us) {
            extractor.seekTo(us, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            decoder.flush();
            synchronized (this) {
                player.BarTrack.flushOutput(audioTrack, playing);
            }
            positionUs = us;
        }

        private synchronized void free() {
            player.BarTrack.releaseAll(decoder, extractor, audioTrack);
            decoder = null;
            extractor = null;
            audioTrack = null;
            try {
                fd.close();
            } catch (IOException | RuntimeException ignored) {
                // already closed, or the host refuses to close it: nothing is left to free here
            }
        }
    }

    /** Decodes and plays, starting over at the end of the asset, until release(). */
    @Override
    public void run() {
        try {
            if (codec.decoder != null) {
                decodeLoop();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            Log.e(TAG, "guide track " + index + " failed", e);
        } finally {
            codec.free();
        }
    }

    private void decodeLoop() throws InterruptedException {
        MediaCodec decoder = codec.decoder;
        MediaExtractor extractor = codec.extractor;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            synchronized (lock) {
                while (!playing && pendingSeekUs < 0 && !released) {
                    lock.wait();
                }
                if (released) {
                    return;
                }
                if (pendingSeekUs >= 0) {
                    codec.seekInternal(pendingSeekUs);
                    pendingSeekUs = -1L;
                    continue;
                }
            }
            // At the end of the asset the loop goes on from its start.
            player.BarTrack.feedInput(decoder, extractor, true);
            int out = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat format = decoder.getOutputFormat();
                codec.openOutput(format.getInteger(MediaFormat.KEY_SAMPLE_RATE), format.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
            } else if (out >= 0) {
                ByteBuffer pcm = player.BarTrack.takeOutput(decoder, out, info);
                if (info.size > 0) {
                    positionUs = info.presentationTimeUs;
                    if (pcm != null) {
                        write(pcm);
                    }
                }
            }
        }
    }

    /** Writes the PCM, waiting while paused; gives up on a seek or release(). */
    private void write(ByteBuffer pcm) throws InterruptedException {
        while (pcm.hasRemaining()) {
            synchronized (lock) {
                if (released || pendingSeekUs >= 0) {
                    return;
                }
                if (!playing) {
                    lock.wait();
                    continue;
                }
            }
            int written = codec.write(pcm);
            if (written < 0) {
                Log.w(TAG, "write failed: " + written);
                return;
            }
            if (written == 0) {
                synchronized (lock) {
                    lock.wait(10L);
                }
            }
        }
    }

    /** Starts (or resumes) playback. */
    public void play() {
        synchronized (lock) {
            playing = true;
            codec.setPlaying(true);
            lock.notifyAll();
        }
    }

    /**
     * Moves playback to positionUs. With stop true the track pauses there until play(); with false
     * it keeps playing or staying paused as before.
     */
    public void seekTo(boolean stop, long positionUs) {
        synchronized (lock) {
            if (stop) {
                playing = false;
                codec.setPlaying(false);
            }
            pendingSeekUs = Math.max(0L, positionUs);
            lock.notifyAll();
        }
    }

    /** The position last played, in microseconds from the start of the asset. */
    public long currentPosition() {
        return positionUs;
    }

    /** Sets the volume, 0..1. */
    public void setVolume(float value) {
        volume = value;
        codec.setOutputVolume(value);
    }

    /** Stops the thread and frees the decoder and the output; the track cannot play again. */
    public void release() {
        synchronized (lock) {
            released = true;
            playing = false;
            codec.setPlaying(false);
            lock.notifyAll();
        }
    }
}
