/*
 * Seeds the library with one bundled track. It creates a new folder under the app's music
 * directory, copies five stem assets into it, and then copies the full mix asset. It measures the
 * mix's tempo, saves the track with its stems through the music repository, and clears the
 * first-launch flag. Every step runs in one call of invokeSuspend, since there are no suspension
 * points.
 */
package app.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.almefen.spliter.ai.data.BarsData;
import com.almefen.spliter.ai.data.MusicData;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.billing.FileUtils;
import app.billing.MusicRepository;
import kotlin.ResultKt;

@DebugMetadata(c = "com.almefen.spliter.ai.viewModel.MainActivityViewModel$initData$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class InitDataJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public final MainActivityViewModel viewModel;

    public InitDataJob(MainActivityViewModel viewModel, Context context, Continuation<? super InitDataJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InitDataJob(viewModel, context, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((InitDataJob) (Object) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ArrayList<BarsData> arrayList = new ArrayList<>();
        MainActivityViewModel viewModel = this.viewModel;
        // Calling getClass on the field throws if the view model's file helper is null, before any
        // file is touched. The later getClass calls do the same.
        viewModel.fileUtil.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        String musicDir = FileUtils.getMusicDir(context);
        // The folder name is the current time in milliseconds, so each run gets a new folder and
        // earlier copies are not overwritten.
        String dirName = String.valueOf(System.currentTimeMillis());
        File innerFile = new File(musicDir, dirName);
        // mkdirs also creates the music directory itself if it does not exist yet.
        innerFile.mkdirs();
        String absolutePath = innerFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "innerFile.absolutePath");
        String absolutePath2 = new File(absolutePath, "sound.mp3").getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath2, "dir.absolutePath");
        FileUtils fileUtil = viewModel.fileUtil;
        fileUtil.getClass();
        File file = FileUtils.copyAsset(context, "sound.mp3", absolutePath2);
        // A stem is added only when its copy returns a file, so a failed copy leaves that stem out
        // and the list can hold fewer than five entries. List order follows the copy order below.
        if (file != null) {
            String path = file.getAbsolutePath();
            // Every stem gets a fixed label and the same other constructor values. Only the label
            // and the path differ between the five.
            BarsData build = new BarsData("","人声",0,1, path);
            arrayList.add(build);
        }
        String absolutePath3 = new File(absolutePath, "guitar.mp3").getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath3, "dir.absolutePath");
        fileUtil.getClass();
        File file2 = FileUtils.copyAsset(context, "guitar.mp3", absolutePath3);
        if (file2 != null) {
            String path2 = file2.getAbsolutePath();
            BarsData build2 =new BarsData("","贝斯",0,1, path2);
            arrayList.add(build2);
        }
        String absolutePath4 = new File(absolutePath, "drum.mp3").getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath4, "dir.absolutePath");
        fileUtil.getClass();
        File file3 = FileUtils.copyAsset(context, "drum.mp3", absolutePath4);
        if (file3 != null) {
            String path3 = file3.getAbsolutePath();
            BarsData build3 = new BarsData("","鼓组",0,1, path3);
            arrayList.add(build3);
        }
        String absolutePath5 = new File(absolutePath, "piano.mp3").getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath5, "dir.absolutePath");
        fileUtil.getClass();
        File file4 = FileUtils.copyAsset(context, "piano.mp3", absolutePath5);
        if (file4 != null) {
            String path4 = file4.getAbsolutePath();
            BarsData build4 = new BarsData("","钢琴",0,1, path4);
            arrayList.add(build4);
        }
        String absolutePath6 = new File(absolutePath, "music.mp3").getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath6, "dir.absolutePath");
        fileUtil.getClass();
        File file5 = FileUtils.copyAsset(context, "music.mp3", absolutePath6);
        if (file5 != null) {
            String path5 = file5.getAbsolutePath();
            BarsData build5 = new BarsData("","其他",0,1, path5);
            arrayList.add(build5);
        }

        // The mix asset is stored under a different file name than its asset name. The track is
        // saved only if this copy succeeds. Otherwise the stems already copied stay on disk with
        // no track referring to them, and the first-launch flag is left unchanged.
        String absolutePath7 = new File(absolutePath, "Somebody Master.m4a").getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath7, "dir.absolutePath");
        fileUtil.getClass();
        File file6 = FileUtils.copyAsset(context, "body.m4a", absolutePath7);
        if (file6 != null) {
            // This timestamp is read separately from the folder name, so the two can differ by the
            // time the copies took.
            long currentTimeMillis = System.currentTimeMillis();
            String path6 = file6.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(path6, "file1.absolutePath");
            String path7 = file6.getAbsolutePath();
            float bpm = viewModel.bpmDetector.analyzeBpm(path7);
            // Halve a tempo of 145 or more up to twice; a tempo still too high becomes 0
            float limit = 145.0f;
            // The same folding as in BpmJob: 290 becomes 145, then 72.5, which is stored as 72
            // after the cast.
            if (bpm >= limit) {
                bpm /= 2.0f;
                if (bpm >= limit) {
                    bpm /= 2.0f;
                    limit = 145.0f;
                    if (bpm >= limit) {
                        bpm = 0.0f;
                    }
                }
            }
            MusicData build6 = new MusicData(currentTimeMillis, "Somebody Master", path6, "", 133, 0, (int) bpm, arrayList);
            MusicRepository musicRepository = viewModel.mPreferenceUtils;
            musicRepository.saveMusic(build6, false);
            SharedPreferences edit = musicRepository.mSharedPreference;
            Intrinsics.checkNotNullExpressionValue(edit, "mSharedPreference");
            SharedPreferences.Editor editor = edit.edit();
            // The flag is written to the repository's own preferences. apply updates the in-memory
            // value at once and writes it to disk asynchronously.
            editor.putBoolean("list_first", false);
            editor.apply();
        }
        return Unit.INSTANCE;
    }
}
