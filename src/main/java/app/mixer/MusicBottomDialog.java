/*
 * Shows a bottom-anchored dialog of options for one piece of music. showBottomSheet reports the
 * chosen index together with the music data as a fragment result, then closes. onCreate sets the
 * CancelDialog style, onCreateView inflates the layout through data binding and binds this dialog
 * as its navigator, and onViewCreated sizes the window.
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

import app.binding.AbstractFooterBinding;

import com.almefen.spliter.ai.R;
import com.almefen.spliter.ai.data.MusicData;

import androidx.fragment.app.FragmentKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MusicBottomDialog extends BaseDialogFragment {

    public final MusicData musicData;
    public AbstractFooterBinding mBinding;

    /**
     * The music data is required, and it is sent back with every reported choice.
     */
    public MusicBottomDialog(MusicData musicData) {
        Intrinsics.checkNotNullParameter(musicData, "data");
        this.musicData = musicData;
    }

    /**
     * Only indexes below 3 post a result under "bottomDialog", with the data under "bottom" and
     * the index under "bottomIndex". An index of 3 or more only dismisses, so the listener
     * receives nothing, and negative values are posted like any other. Example: 1 posts
     * bottomIndex 1, while 3 posts nothing.
     */
    public final void showBottomSheet(int i) {
        if (i < 3) {
            FragmentKt.setFragmentResult(
                    this,
                    "bottomDialog",
                    BundleKt.bundleOf(new Pair<>("bottom", musicData), new Pair<>("bottomIndex", i)));
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setNormalStyle(R.style.CancelDialog);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        AbstractFooterBinding inflate =
                (AbstractFooterBinding) DataBindingUtil.inflate(inflater, R.layout.music_bottom_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        mBinding = inflate;
        // With a lifecycle owner set, LiveData bound in the layout updates only while this dialog
        // is active.
        inflate.setLifecycleOwner(this);
        AbstractFooterBinding MusicBindingid = mBinding;
        if (MusicBindingid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        MusicBindingid.setNavigator(this);
        AbstractFooterBinding mBinding2 = mBinding;
        if (mBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        View root = mBinding2.getRoot();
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
        // The window is 14 pixels narrower than the display and is anchored to the bottom (gravity
        // 80).
        attributes.width = getResources().getDisplayMetrics().widthPixels - 14;
        attributes.gravity = 80;
    }
}
