/*
 * Checks whether an audio file is silent by decoding its first audio track with MediaExtractor and
 * MediaCodec, and also holds a Kotlin Lazy factory and fixed attribute-id arrays. isSilent calls
 * findAudioTrack to pick the track, feeds compressed samples into the decoder, and scans each
 * decoded buffer as 16-bit little-endian PCM until it finds a loud sample or reaches end of
 * stream. The extractor and codec are released on every exit path. A loud sample or any exception,
 * including the one raised when no audio track exists, makes the result false. The static
 * initializer fills the attribute arrays once.
 */
package app.billing;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public class AudioUtils {
    public static final int[] ACTION_ATTRS;
    public static final int[] GRAPH_ATTRS;
    public static final int[] NAME_ID_TAG_ATTRS;
    public static final int[] NAME_TAG_ATTRS;
    public static final int[] NAV_GRAPH_ATTRS;
    public static final int[] WHEEL_ATTRS;
    public static final AudioUtils primaryInstance = new AudioUtils();
    public static final AudioUtils secondaryInstance = new AudioUtils();
    public static final AudioUtils tertiaryInstance = new AudioUtils();

    /**
     * Decodes the first audio track and returns true if no 16-bit sample exceeds 1% of full scale.
     */
    public static boolean isSilent(String filePath) {
        MediaExtractor mediaExtractor = new MediaExtractor();
        MediaCodec mediaCodec = null;
        try {
            try {
                mediaExtractor.setDataSource(filePath);
                // A return of -1 throws just below, and the catch further down turns that into
                // false, so a file with no audio track reports not silent.
                int trackIndex = findAudioTrack(mediaExtractor);
                if (!(trackIndex >= 0)) {
                    throw new IllegalArgumentException("No audio track found in ".concat(filePath).toString());
                }
                mediaExtractor.selectTrack(trackIndex);
                MediaFormat trackFormat = mediaExtractor.getTrackFormat(trackIndex);
                Intrinsics.checkNotNullExpressionValue(trackFormat, "mediaExtractor.getTrackFormat(trackIndex)");
                String mime = trackFormat.getString("mime");
                Intrinsics.checkNotNull(mime);
                // The decoder is chosen by the track's MIME type and stored in the outer variable
                // before configure, so the cleanup handlers can reach it if a later step throws.
                mediaCodec = MediaCodec.createDecoderByType(mime);
                mediaCodec.configure(trackFormat, null, null, 0);
                mediaCodec.start();
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                // The input-buffer array is fetched once and indexed by the slot numbers that
                // dequeueInputBuffer returns.
                ByteBuffer[] inputBuffers = mediaCodec.getInputBuffers();
                Intrinsics.checkNotNullExpressionValue(inputBuffers, "mediaCodec.inputBuffers");
                boolean endOfStream = false;
                boolean outputEnded = false;
                while (!outputEnded) {
                    // 10000 µs is a 10 ms wait. A negative index means no input buffer was free
                    // this round, or end of input is already queued, and only output is polled.
                    int dequeueInputBuffer = endOfStream ? -1 : mediaCodec.dequeueInputBuffer(10000L);
                    if (dequeueInputBuffer >= 0) {
                        int readSampleData = mediaExtractor.readSampleData(inputBuffers[dequeueInputBuffer], 0);
                        if (readSampleData < 0) {
                            // Flag 4 is MediaCodec.BUFFER_FLAG_END_OF_STREAM: an empty buffer
                            // marks the end of input, and endOfStream stops any further input
                            // requests.
                            mediaCodec.queueInputBuffer(dequeueInputBuffer, 0, 0, 0L, 4);
                            endOfStream = true;
                        } else {
                            // Each compressed sample is queued with its presentation time, and
                            // then the extractor moves on to the next sample.
                            mediaCodec.queueInputBuffer(dequeueInputBuffer, 0, readSampleData, mediaExtractor.getSampleTime(), 0);
                            mediaExtractor.advance();
                        }
                    }
                    // Output is polled every round, whether or not input was queued. Negative indices,
                    // such as try-again or a format change, are skipped. The loop ends with the
                    // buffer that carries the end-of-stream flag, so all decoded output is checked.
                    int dequeueOutputBuffer = mediaCodec.dequeueOutputBuffer(bufferInfo, 10000L);
                    if (dequeueOutputBuffer >= 0) {
                        // The end flag is read before the data check, so the samples in the last
                        // buffer are still scanned before the loop exits.
                        outputEnded = (bufferInfo.flags & 4) != 0;
                        if (bufferInfo.size > 0) {
                            ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(dequeueOutputBuffer);
                            Intrinsics.checkNotNull(outputBuffer);
                            // Position and limit narrow the copy to the valid region the codec
                            // reported; for example, offset 0 with size 4096 copies bytes 0 to
                            // 4095.
                            outputBuffer.position(bufferInfo.offset);
                            outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                            byte[] bytes = new byte[bufferInfo.size];
                            outputBuffer.get(bytes);
                            outputBuffer.clear();
                            int length = bytes.length;
                            int index = 0;
                            boolean silent = true;
                            while (true) {
                                if (index >= length) {
                                    break;
                                }
                                // Two bytes form one little-endian signed sample: the low byte is
                                // masked so it cannot sign-extend, and the high byte keeps its
                                // sign. Bytes 0x48 and 0x01 give 328, and 328/32768 ≈ 0.01001 is
                                // above 0.01, so a sample's magnitude must stay at or below 327 to
                                // count as silent.
                                short sample = (short) ((bytes[index] & 255) | (bytes[index + 1] << 8));
                                if (Math.abs(sample / 32768.0f) > 0.01d) {
                                    silent = false;
                                    break;
                                }
                                index += 2;
                            }
                            // One loud sample ends the scan: the codec and extractor are released
                            // and false is returned without decoding the rest.
                            if (!silent) {
                                mediaCodec.stop();
                                mediaCodec.release();
                                mediaExtractor.release();
                                return false;
                            }
                        }
                        // Scanned buffers, empty ones included, go back to the codec without
                        // rendering.
                        mediaCodec.releaseOutputBuffer(dequeueOutputBuffer, false);
                    }
                }
                mediaCodec.stop();
                mediaCodec.release();
                mediaExtractor.release();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                if (mediaCodec != null) {
                    mediaCodec.stop();
                    mediaCodec.release();
                }
                mediaExtractor.release();
                return false;
            }
        } catch (Throwable t) {
            if (mediaCodec != null) {
                mediaCodec.stop();
                mediaCodec.release();
            }
            mediaExtractor.release();
            throw t;
        }
    }

    /**
     * Maps a one-based mode to a Kotlin Lazy: 1 gives SYNCHRONIZED, 2 gives PUBLICATION and 3
     * gives NONE. Mode 0 raises a NullPointerException, and any other value raises
     * NoWhenBranchMatchedException.
     */
    public static final <T> Lazy<T> createStrategy(int mode, Function0<? extends T> initializer) {
        if (mode == 0) {
            throw null;
        }
        int ordinal = mode - 1;
        if (ordinal == 0) {
            return LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
        }
        if (ordinal == 1) {
            return LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
        }
        if (ordinal == 2) {
            return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Scans the tracks in order and returns the index of the first one whose MIME type starts with
     * "audio/". It returns -1 when no track matches or the file has no tracks, and a track without
     * a MIME entry fails the null check and throws.
     */
    public static int findAudioTrack(MediaExtractor mediaExtractor) {
        int trackCount = mediaExtractor.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
            String mime = mediaExtractor.getTrackFormat(i).getString("mime");
            Intrinsics.checkNotNull(mime);
            if (mime.startsWith("audio/")) {
                return i;
            }
        }
        return -1;
    }

    static {
        // Runs once at class load. Each array lists attribute ids in a fixed order, mixing the
        // app's own R.attr ids with platform android.R.attr ids.
        int[] wheelAttrs = {com.almefen.spliter.ai.R.attr.wheel_atmosphericEnabled, com.almefen.spliter.ai.R.attr.wheel_curtainColor, com.almefen.spliter.ai.R.attr.wheel_curtainCorner, com.almefen.spliter.ai.R.attr.wheel_curtainEnabled, com.almefen.spliter.ai.R.attr.wheel_curtainRadius, com.almefen.spliter.ai.R.attr.wheel_curvedEnabled, com.almefen.spliter.ai.R.attr.wheel_curvedIndicatorSpace, com.almefen.spliter.ai.R.attr.wheel_curvedMaxAngle, com.almefen.spliter.ai.R.attr.wheel_cyclicEnabled, com.almefen.spliter.ai.R.attr.wheel_indicatorColor, com.almefen.spliter.ai.R.attr.wheel_indicatorEnabled, com.almefen.spliter.ai.R.attr.wheel_indicatorSize, com.almefen.spliter.ai.R.attr.wheel_itemSpace, com.almefen.spliter.ai.R.attr.wheel_itemTextAlign, com.almefen.spliter.ai.R.attr.wheel_itemTextBoldSelected, com.almefen.spliter.ai.R.attr.wheel_itemTextColor, com.almefen.spliter.ai.R.attr.wheel_itemTextColorSelected, com.almefen.spliter.ai.R.attr.wheel_itemTextSize, com.almefen.spliter.ai.R.attr.wheel_itemTextSizeSelected, com.almefen.spliter.ai.R.attr.wheel_maxWidthText, com.almefen.spliter.ai.R.attr.wheel_sameWidthEnabled, com.almefen.spliter.ai.R.attr.wheel_visibleItemCount};
        WHEEL_ATTRS = wheelAttrs;
        NAME_ID_TAG_ATTRS = new int[]{android.R.attr.name, android.R.attr.id, android.R.attr.tag};
        NAME_TAG_ATTRS = new int[]{android.R.attr.name, android.R.attr.tag};
        NAV_GRAPH_ATTRS = new int[]{com.almefen.spliter.ai.R.attr.navGraph};
        GRAPH_ATTRS = new int[]{com.almefen.spliter.ai.R.attr.graph};
        ACTION_ATTRS = new int[]{android.R.attr.name, com.almefen.spliter.ai.R.attr.action, com.almefen.spliter.ai.R.attr.data, com.almefen.spliter.ai.R.attr.dataPattern, com.almefen.spliter.ai.R.attr.targetPackage};
    }
}
