/*
 * Renders a mix of a track's stems into one output file and then reports the output path.
 * invokeSuspend gathers the non-empty stem URLs from the music data in list order and pairs them
 * by position with the volume list. It passes both, together with the gain and a scaled pitch, to
 * the mixer. It then launches ExportSaveJob in the view model's scope to hand the path to the
 * caller's callback.
 */
package app.viewmodel;

import com.music.mix.Superpowered;
import com.almefen.spliter.ai.data.BarsData;
import com.almefen.spliter.ai.data.MusicData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;

@DebugMetadata(c = "com.almefen.spliter.ai.viewModel.MainActivityViewModel$export$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExportMixJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MusicData musicData;

    public final String outputPath;

    public final List<Float> volumes;

    public final float gain;

    public final MainActivityViewModel viewModel;

    public final Function1<String, Unit> onSaved;

    public ExportMixJob(MusicData musicData, String outputPath, List<Float> volumes, float gain, MainActivityViewModel viewModel, Function1<? super String, Unit> onSaved, Continuation<? super ExportMixJob> continuation) {
        super(2, (Continuation) continuation);
        this.musicData = musicData;
        this.outputPath = outputPath;
        this.volumes = volumes;
        this.gain = gain;
        this.viewModel = viewModel;
        this.onSaved = (Function1<String, Unit>) onSaved;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExportMixJob(musicData, outputPath, volumes, gain, viewModel, onSaved, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ExportMixJob) (Object) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Superpowered superpowered = new Superpowered();
        ArrayList arrayList = new ArrayList();
        Iterable iterable = musicData.getList();
        // The stem list must not be null. A null list throws before any mixing starts.
        Intrinsics.checkNotNull(iterable);
        ArrayList collection = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            BarsData barsData = (BarsData) it.next();
            String url = barsData.getUrl();
            // A stem without a URL is treated as empty and takes no slot, while volumes stay
            // matched by index. With stems A, (none), C, the mixer receives A and C in slots one
            // and two, and C is mixed with the second volume.
            if (url == null) {
                url = "";
            }
            if (!(url.length() == 0)) {
                String url2 = barsData.getUrl();
                if (url2 == null) {
                    url2 = "";
                }
                arrayList.add(url2);
            }
            collection.add(Unit.INSTANCE);
        }
        // The mixer takes exactly five slots. Missing URLs are passed as null and missing volumes
        // as 0, and any stem or volume beyond the fifth is dropped. Pitch is multiplied by 100, so
        // a pitch of 2 is passed as 200.
        superpowered.mix(arrayList.size() > 0 ? (String) arrayList.get(0) : null, arrayList.size() > 1 ? (String) arrayList.get(1) : null, arrayList.size() > 2 ? (String) arrayList.get(2) : null, arrayList.size() > 3 ? (String) arrayList.get(3) : null, arrayList.size() > 4 ? (String) arrayList.get(4) : null, volumes.size() > 0 ? volumes.get(0).floatValue() : 0.0f, volumes.size() > 1 ? volumes.get(1).floatValue() : 0.0f, volumes.size() > 2 ? volumes.get(2).floatValue() : 0.0f, volumes.size() > 3 ? volumes.get(3).floatValue() : 0.0f, volumes.size() > 4 ? volumes.get(4).floatValue() : 0.0f, outputPath, gain, musicData.getPitch() * 100);
        // viewModelScope uses the main dispatcher by default, so onSaved runs there whatever
        // thread this job used, and only after mix has returned.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExportSaveJob(onSaved, outputPath, null));
        return Unit.INSTANCE;
    }
}
