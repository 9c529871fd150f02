/*
 * Shows a centered dialog that holds no data and posts no fragment result. It sets the
 * CancelDialog style, inflates its layout with data binding, hands itself to the binding through
 * setDialog, and narrows its window.
 */
package app.mixer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.AbstractDialogBinding;

import com.almefen.spliter.ai.R;

import kotlin.jvm.internal.Intrinsics;

public final class MusicCancelDialog extends BaseDialogFragment {
    public AbstractDialogBinding mBinding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setNormalStyle(R.style.CancelDialog);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        AbstractDialogBinding inflate =
                (AbstractDialogBinding) DataBindingUtil.inflate(inflater, R.layout.music_cancel_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        mBinding = inflate;
        // With a lifecycle owner set, LiveData bound in the layout updates only while this dialog
        // is active.
        inflate.setLifecycleOwner(this);
        AbstractDialogBinding mBinding2 = mBinding;
        if (mBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The binding receives this dialog instance, so whatever the layout wires to it acts on
        // this dialog.
        mBinding2.setDialog(this);
        AbstractDialogBinding mBinding3 = mBinding;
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
        // The window is the display width minus 82 pixels, and gravity 17 (Gravity.CENTER) centers
        // it. Example: on a 1080-pixel-wide display the window is 998 pixels wide.
        attributes.width = getResources().getDisplayMetrics().widthPixels - 82;
        attributes.gravity = 17;
    }
}
