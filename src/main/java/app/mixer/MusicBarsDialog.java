/*
 * Shows a full-width, bottom-anchored dialog that appends a chosen selection of bars to the music
 * data. addBars copies entries from the offered list into musicData's own list, posts musicData as
 * a fragment result under "barsDialog" and closes. onCreate sets the Dialog style, onCreateView
 * inflates the layout through data binding and binds this dialog as its view model, and
 * onViewCreated sizes the window.
 */
package app.mixer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.os.BundleKt;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.BaseDialogBinding;

import com.almefen.spliter.ai.R;
import com.almefen.spliter.ai.data.BarsData;
import com.almefen.spliter.ai.data.MusicData;

import androidx.fragment.app.FragmentKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class MusicBarsDialog extends BaseDialogFragment {

    /**
     * Bars offered by the caller and read by index in addBars; the size checks there skip an
     * option when this list is too short.
     */
    public final List<BarsData> list;
    /**
     * The target of addBars. Its getList() must be non-null when addBars runs, or checkNotNull
     * throws NullPointerException; the constructor does not check this value.
     */
    public final MusicData musicData;
    public BaseDialogBinding mBinding;

    /**
     * Option value for the first branch of addBars, the one that copies a single bar.
     */
    public static final int INITIAL_INDEX = 0;

    public MusicBarsDialog(MusicData musicData, ArrayList<BarsData> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.musicData = musicData;
        list = arrayList;
    }

    /**
     * Option i picks how many leading bars to append: 0 copies bar 0, 1 copies bars 0 to 2, 2
     * copies bars 0 to 3, and any other value copies none. Each branch runs only when the list is
     * longer than its highest index; otherwise that option copies nothing.
     */
    public final void addBars(int i) {
        if (i != INITIAL_INDEX) {
            if (i != 1) {
                if (i == 2 && list.size() > 3) {
                    List<BarsData> list2 = musicData.getList();
                    Intrinsics.checkNotNull(list2);
                    list2.add(list.get(0));
                    List<BarsData> list3 = musicData.getList();
                    Intrinsics.checkNotNull(list3);
                    list3.add(list.get(1));
                    List<BarsData> list4 = musicData.getList();
                    Intrinsics.checkNotNull(list4);
                    list4.add(list.get(2));
                    List<BarsData> list5 = musicData.getList();
                    Intrinsics.checkNotNull(list5);
                    list5.add(list.get(3));
                }
            } else if (list.size() > 2) {
                List<BarsData> list3 = musicData.getList();
                Intrinsics.checkNotNull(list3);
                list3.add(list.get(0));
                List<BarsData> list4 = musicData.getList();
                Intrinsics.checkNotNull(list4);
                list4.add(list.get(1));
                List<BarsData> list5 = musicData.getList();
                Intrinsics.checkNotNull(list5);
                list5.add(list.get(2));
            }
        } else if (list.size() > 0) {
            List<BarsData> list6 = musicData.getList();
            Intrinsics.checkNotNull(list6);
            list6.add(list.get(0));
        }
        // Whatever the option, bar 4 is appended whenever the list has more than four entries.
        // Example: i = 1 with five bars appends bars 0, 1, 2 and 4, while i = 5 with five bars
        // appends only bar 4.
        if (list.size() > 4) {
            List<BarsData> list7 = musicData.getList();
            Intrinsics.checkNotNull(list7);
            list7.add(list.get(4));
        }
        // The result is posted before dismiss, with musicData under the key "bars". Entries
        // already in its list stay, because nothing is cleared.
        FragmentKt.setFragmentResult(this, "barsDialog", BundleKt.bundleOf(new Pair<>("bars", musicData)));
        dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setNormalStyle(R.style.Dialog);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        BaseDialogBinding inflate =
                (BaseDialogBinding) DataBindingUtil.inflate(inflater, R.layout.music_bars_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        mBinding = inflate;
        // With a lifecycle owner set, LiveData bound in the layout updates only while this dialog
        // is active.
        inflate.setLifecycleOwner(this);
        BaseDialogBinding mBinding2 = mBinding;
        if (mBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        mBinding2.setViewModel(this);
        BaseDialogBinding mBinding3 = mBinding;
        if (mBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        View root = mBinding3.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The window spans the full display width in pixels, and gravity 80 (Gravity.BOTTOM)
        // anchors it to the bottom of the screen. The attributes object is changed in place.
        attributes.width = getResources().getDisplayMetrics().widthPixels;
        attributes.gravity = 80;
    }
}
