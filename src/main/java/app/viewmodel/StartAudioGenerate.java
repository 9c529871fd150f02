/*
 * Copies an audio file picked through a content uri into a temp file and describes it as a
 * MusicData for the caller. The body reads the display name from the content resolver and derives
 * the temp file name from it. It then pulls author and duration with MediaMetadataRetriever and
 * streams the bytes across. Open or copy failures end with an "error" toast and a null callback,
 * and so do files that AudioUtils reports as silent. Success posts the temp folder to folderPath
 * and passes the MusicData on, and every return calls the callback once.
 */
package app.viewmodel;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.almefen.spliter.ai.data.MusicData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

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

@DebugMetadata(c = "com.almefen.spliter.ai.viewModel.MainActivityViewModel$startAudioGenerate$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartAudioGenerate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivityViewModel viewModel;
    public final Uri uri;
    public final Context context;
    public final Function1<MusicData, Unit> callback;

    public StartAudioGenerate(MainActivityViewModel mainActivityViewModel, Uri uri, Context context, Function1<? super MusicData, Unit> function1, Continuation<? super StartAudioGenerate> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mainActivityViewModel;
        this.uri = uri;
        this.context = context;
        this.callback = (Function1<MusicData, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same captured view model, uri, context and callback;
        // invoke runs the body on that copy.
        return (Continuation<Unit>) (Continuation) new StartAudioGenerate(this.viewModel, this.uri, this.context, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StartAudioGenerate) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the body is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Cursor cursor = this.context.getContentResolver().query(this.uri, null, null, null, null);
        String fileName = "";
        if (cursor != null) {
            // Each row overwrites the name, so the last row with a display-name column wins; a
            // null cursor or no such column leaves the name empty.
            while (cursor.moveToNext()) {
                int columnIndex = cursor.getColumnIndex("_display_name");
                if (columnIndex != -1) {
                    fileName = cursor.getString(columnIndex);
                }
            }
            cursor.close();
        }
        // Keeps only the final path segment, so a name like "a/b.mp3" becomes "b.mp3".
        fileName = new File(fileName).getName();
        if (fileName.length() == 0) {
            StringBuilder sb = new StringBuilder();
            // An empty name becomes the current time in milliseconds plus a random 1000 to 2000,
            // e.g. time 5000 plus 1500 gives "6500.mp3".
            sb.append(System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000));
            sb.append(".mp3");
            fileName = sb.toString();
        } else if (!fileName.endsWith(".wav")) {
            StringBuilder sb2 = new StringBuilder();
            // Names ending in .wav keep their name; any other name keeps the text before its first
            // literal dot and gets .mp3, so "my.song.m4a" becomes "my.mp3".
            sb2.append((String) StringsKt.split(fileName, new String[]{"."}, false, 0).get(0));
            sb2.append(".mp3");
            fileName = sb2.toString();
        }
        String tempFilePath = FileUtils.getTempFilePath(this.context, fileName);
        MusicData musicData = new MusicData(System.currentTimeMillis(), fileName, tempFilePath, "", 0, 0, 0, null, 224, null);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            // setDataSource declares no IOException; this keeps the handler below legal Java.
            if (false) {
                throw (IOException) null;
            }
            mediaMetadataRetriever.setDataSource(this.context, this.uri);
        } catch (IOException | RuntimeException unused) {
            this.viewModel.eventChannel.postValue(new BaseViewModel.Event.ToastStrEvent("error"));
            this.callback.invoke(null);
            return Unit.INSTANCE;
        }
        // Keys 3 and 9 are METADATA_KEY_AUTHOR and METADATA_KEY_DURATION; the duration comes as a
        // millisecond string, and the author, or "Unknown" when absent, becomes the tip.
        String extractMetadata = mediaMetadataRetriever.extractMetadata(3);
        String extractMetadata2 = mediaMetadataRetriever.extractMetadata(9);
        // The value is divided by 1000 and truncated before storing as int, so 215400 becomes 215;
        // with no duration the time is 0.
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
        // Both streams are closed on every path; a failed copy ends the task with the error toast.
        try (InputStream inputStream = this.context.getContentResolver().openInputStream(this.uri);
             FileOutputStream outputStream = new FileOutputStream(new File(tempFilePath))) {
            // A null stream copies nothing, but the empty output file is still created and the
            // task goes on to the silence check.
            if (inputStream != null) {
                FileUtils.copyStream(inputStream, outputStream);
            }
        } catch (IOException e) {
            e.printStackTrace();
            this.viewModel.eventChannel.postValue(new BaseViewModel.Event.ToastStrEvent("error"));
            this.callback.invoke(null);
            return Unit.INSTANCE;
        }
        // Only a file AudioUtils does not report as silent is handed back; postValue lets this run
        // off the main thread.
        if (!AudioUtils.isSilent(tempFilePath)) {
            File parentFile = new File(tempFilePath).getParentFile();
            this.viewModel.folderPath.postValue(parentFile != null ? parentFile.getAbsolutePath() : null);
            this.callback.invoke(musicData);
            return Unit.INSTANCE;
        }
        this.viewModel.eventChannel.postValue(new BaseViewModel.Event.ToastStrEvent("No Find Audio"));
        this.callback.invoke(null);
        return Unit.INSTANCE;
    }
}
