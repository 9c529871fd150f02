/*
 * Shows a loading dialog that cannot be cancelled, with the fragment itself as the view model of
 * its layout. The fragment lifecycle calls onCreate first to pick the CancelDialog style, then
 * onCreateView to inflate music_loading_fragment and wire the binding, then onViewCreated to size
 * and center the window and turn off cancelling. The binding field stays null until onCreateView
 * runs. The constructor's string is kept in the public final title field.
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

import com.almefen.spliter.ai.R;

import app.binding.ItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialogFragment extends BaseDialogFragment {
    public ItemBinding binding;
    public final String title;

    public LoadingDialogFragment(String str) {
        this.title = str;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is the screen width in pixels minus 82, so on a 1080-pixel-wide screen the dialog
        // is 998 pixels wide.
        attributes.width = getResources().getDisplayMetrics().widthPixels - 82;
        // 17 is Gravity.CENTER, so the window sits in the middle of the screen.
        attributes.gravity = 17;
        // With cancelling off, neither the back button nor a tap outside closes the dialog, so the
        // code that shows it must dismiss it.
        setCancelable(false);
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setCancelable(false);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setNormalStyle(R.style.CancelDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // A null parent and false for attach give an unattached root view, which the dialog then
        // uses as its content.
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.music_loading_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater)");
        ItemBinding itemBinding = (ItemBinding) inflated;
        this.binding = itemBinding;
        itemBinding.setLifecycleOwner(this);
        ItemBinding itemBinding2 = this.binding;
        if (itemBinding2 != null) {
            itemBinding2.setViewModel(this);
            ItemBinding itemBinding3 = this.binding;
            if (itemBinding3 != null) {
                View view = itemBinding3.getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "mBinding.root");
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
