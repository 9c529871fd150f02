/*
 * Final callback of the chain. It receives a list of strings, stores as each bar's url the string
 * that contains the bar's cname, and dismisses the dialog. When the list is non-empty, it also
 * saves the music item and navigates to the detail screen with data=0 and the fragment's filtered
 * list.
 */
package com.almefen.spliter.ai.fragment;

import android.util.Log;

import com.almefen.spliter.ai.R;
import com.almefen.spliter.ai.data.BarsData;
import com.almefen.spliter.ai.data.MusicData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MusicListResultHandler extends Lambda implements Function1 {
    public final MusicData musicData;
    public final MusicListFragment fragment;

    public MusicListResultHandler(MusicData musicData, MusicListFragment musicFragment) {
        super(1);
        this.musicData = musicData;
        this.fragment = musicFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        MusicData musicData = this.musicData;
        Iterable bars = musicData.getList();
        // A music item with no bar list skips matching but still dismisses the dialog and may
        // navigate.
        if (bars != null) {
            // Attach to each bar the returned url that contains its name
            ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(bars, 10));
            for (BarsData barsData : (Iterable<BarsData>) bars) {
                ArrayList arrayList2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                for (String str : (List<String>) list) {
                    // Case-sensitive substring test. When several strings contain the same cname,
                    // the last one wins. For example, cname "bass" over ["a_bass", "b_bass"] ends
                    // with url "b_bass".
                    if (kotlin.text.StringsKt.contains(str, barsData.getCname(), false)) {
                        barsData.setUrl(str);
                    }
                    arrayList2.add(Unit.INSTANCE);
                }
                arrayList.add(arrayList2);
            }
        }
        MusicListFragment fragment = this.fragment;
        fragment.dialog.dismiss();
        Log.e("TAG", "5556");
        // An empty result leaves the item unsaved and the screen in place; only the dialog is
        // closed.
        if (list.size() != 0) {
            fragment.getPreferenceStore().saveMusic(musicData, false);
            ArrayList filteredList = fragment.getFilteredList();
            Pair[] pairs = new Pair[2];
            Integer integer = 0;
            pairs[0] = new Pair<>("data", integer);
            pairs[1] = new Pair<>("list", filteredList);
            fragment.navigate(R.id.navigation_detail, androidx.core.os.BundleKt.bundleOf(pairs));
        }
        return Unit.INSTANCE;
    }
}
