/*
 * Pulls the audio track out of a picked video uri into an .mp3-named temp file and describes it as
 * a MusicData for the caller. The name comes from the display name, and author and duration come
 * from MediaMetadataRetriever. MediaExtractor then feeds the audio samples into a MediaMuxer. Open
 * or copy failures end with an "error" toast, and a missing or silent track ends with "No Find
 * Audio"; each of these gives a null callback. Success posts the temp folder to folderPath and
 * passes the MusicData on.
 */
package app.viewmodel;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;

import com.almefen.spliter.ai.data.MusicData;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.base.BaseViewModel;
import app.billing.AudioUtils;
import app.billing.FileUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.almefen.spliter.ai.viewModel.MainActivityViewModel$startVideoGenerate$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartVideoGenerate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivityViewModel viewModel;
    public final Uri uri;
    public final Context context;
    public final Function1<MusicData, Unit> callback;

    public StartVideoGenerate(MainActivityViewModel mainActivityViewModel, Uri uri, Context context, Function1<? super MusicData, Unit> function1, Continuation<? super StartVideoGenerate> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mainActivityViewModel;
        this.uri = uri;
        this.context = context;
        this.callback = (Function1<MusicData, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Fresh instance with the same captured values; invoke runs the body on it.
        return (Continuation<Unit>) (Continuation) new StartVideoGenerate(this.viewModel, this.uri, this.context, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StartVideoGenerate) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the body is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Cursor cursor = this.context.getContentResolver().query(this.uri, null, null, null, null);
        String fileName = "";
        if (cursor != null) {
            // The last row's display name wins; a null cursor or a missing column leaves it empty.
            while (cursor.moveToNext()) {
                int columnIndex = cursor.getColumnIndex("_display_name");
                if (columnIndex != -1) {
                    fileName = cursor.getString(columnIndex);
                }
            }
            cursor.close();
        }
        fileName = new File(fileName).getName();
        StringBuilder sb;
        // Empty names become the time in milliseconds plus a random 1000 to 2000; other names keep
        // the text before the first literal dot.
        if (fileName.length() == 0) {
            sb = new StringBuilder();
            sb.append(System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000));
        } else {
            sb = new StringBuilder();
            sb.append((String) StringsKt.split(fileName, new String[]{"."}, false, 0).get(0));
        }
        // Every name ends in .mp3 whatever the source, so "clip.mp4" becomes "clip.mp3" and
        // "a.b.mov" becomes "a.mp3".
        String audioName = sb.append(".mp3").toString();
        String tempFilePath = FileUtils.getTempFilePath(this.context, audioName);
        MusicData musicData = new MusicData(System.currentTimeMillis(), audioName, tempFilePath, "", 0, 0, 0, null, 224, null);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            // Both readers open the same uri; an IOException or a refused source from either ends
            // the task with the error toast.
            mediaExtractor.setDataSource(this.context, this.uri, null);
            mediaMetadataRetriever.setDataSource(this.context, this.uri);
        } catch (IOException | RuntimeException unused) {
            mediaExtractor.release();
            this.viewModel.eventChannel.postValue(new BaseViewModel.Event.ToastStrEvent("error"));
            this.callback.invoke(null);
            return Unit.INSTANCE;
        }
        // Key 9 is METADATA_KEY_DURATION in milliseconds, stored as whole seconds (215400 gives
        // 215); key 3 is METADATA_KEY_AUTHOR, kept as the tip or as "Unknown".
        String extractMetadata = mediaMetadataRetriever.extractMetadata(3);
        String extractMetadata2 = mediaMetadataRetriever.extractMetadata(9);
        musicData.setTime((int) (Long.parseLong(extractMetadata2 != null ? extractMetadata2 : "0") / 1000));
        if (extractMetadata == null) {
            musicData.setTip("Unknown");
        } else {
            musicData.setTip(extractMetadata);
        }
        try {
            mediaMetadataRetriever.release();
        } catch (IOException ignored) {
            // Both values are read; nothing else is asked of it.
        }
        int trackCount = mediaExtractor.getTrackCount();
        MediaFormat mediaFormat = null;
        long j = 0;
        int i = 0;
        // Every audio track is probed and the last one wins; j is the gap between its first two
        // sample times (e.g. 0 and 23219 µs give 23219), and i is its index.
        for (int i2 = 0; i2 < trackCount; i2++) {
            MediaFormat trackFormat = mediaExtractor.getTrackFormat(i2);
            String string = trackFormat.getString("mime");
            if (string.startsWith("audio")) {
                mediaExtractor.selectTrack(i2);
                long sampleTime = mediaExtractor.getSampleTime();
                mediaExtractor.advance();
                long sampleTime2 = mediaExtractor.getSampleTime();
                // Unselected so the probe leaves no track selected before the next track or the
                // copy.
                mediaExtractor.unselectTrack(i2);
                i = i2;
                mediaFormat = trackFormat;
                j = Math.abs(sampleTime2 - sampleTime);
            }
        }
        // With no audio track nothing is written and the task ends with the "No Find Audio" toast.
        // The extractor is released on every path.
        if (mediaFormat != null) {
            try {
                // Format 0 is MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4; the track must be added
                // before start().
                MediaMuxer mediaMuxer = new MediaMuxer(tempFilePath, 0);
                int addTrack = mediaMuxer.addTrack(mediaFormat);
                mediaMuxer.start();
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                bufferInfo.presentationTimeUs = 0L;
                mediaExtractor.selectTrack(i);
                // The flags of the current sample are read once and reused for every sample
                // written.
                int sampleFlags = mediaExtractor.getSampleFlags();
                // Each sample is read into this 100 KiB buffer of 102400 bytes, which is
                // overwritten on every pass.
                ByteBuffer allocate = ByteBuffer.allocate(100 * 1024);
                while (true) {
                    int readSampleData = mediaExtractor.readSampleData(allocate, 0);
                    // readSampleData returns -1 once no samples remain, which ends the copy.
                    if (readSampleData == -1) {
                        break;
                    }
                    bufferInfo.offset = 0;
                    bufferInfo.size = readSampleData;
                    bufferInfo.flags = sampleFlags;
                    // Timestamps grow by the probed gap before each write, so with j = 23219 the
                    // samples are stamped 23219, 46438 and 69657 µs.
                    bufferInfo.presentationTimeUs += j;
                    mediaMuxer.writeSampleData(addTrack, allocate, bufferInfo);
                    mediaExtractor.advance();
                }
                mediaExtractor.release();
                // stop() finalizes the output file before the muxer is released.
                mediaMuxer.stop();
                mediaMuxer.release();
            } catch (Exception unused) {
                mediaExtractor.release();
                this.viewModel.eventChannel.postValue(new BaseViewModel.Event.ToastStrEvent("error"));
                this.callback.invoke(null);
                return Unit.INSTANCE;
            }
            // Only a track that AudioUtils does not report as silent is handed back; a silent one
            // falls through to the "No Find Audio" toast below.
            if (!AudioUtils.isSilent(tempFilePath)) {
                File parentFile = new File(tempFilePath).getParentFile();
                this.viewModel.folderPath.postValue(parentFile != null ? parentFile.getAbsolutePath() : null);
                this.callback.invoke(musicData);
                return Unit.INSTANCE;
            }
        } else {
            mediaExtractor.release();
        }
        this.viewModel.eventChannel.postValue(new BaseViewModel.Event.ToastStrEvent("No Find Audio"));
        this.callback.invoke(null);
        return Unit.INSTANCE;
    }
}
