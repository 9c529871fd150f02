/*
 * Shows a full-width dialog anchored to the bottom of the screen, whose layout, bound to this
 * fragment, reports a choice through selectOption. That method passes the chosen int back as a
 * fragment result under the key selectDialog and closes the dialog, so a caller must register a
 * fragment result listener for that key to receive it. onCreate applies the Dialog style,
 * onCreateView inflates music_select_fragment and wires the binding, and onViewCreated stretches
 * the window across the screen and pins it to the bottom.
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

import app.binding.BaseSettingsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SelectDialogFragment extends BaseDialogFragment {
    public BaseSettingsBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = getResources().getDisplayMetrics().widthPixels;
        // 80 is Gravity.BOTTOM; with the width equal to widthPixels, the dialog spans the screen
        // edge to edge along its bottom.
        attributes.gravity = 80;
    }

    public final void selectOption(int option) {
        // For selectOption(2) the result Bundle holds select=2 as an Integer; the result is sent
        // before dismiss runs.
        androidx.fragment.app.FragmentKt.setFragmentResult(this, "selectDialog", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("select", Integer.valueOf(option))));
        dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setNormalStyle(R.style.Dialog);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.music_select_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater)");
        BaseSettingsBinding baseSettingsBinding = (BaseSettingsBinding) inflated;
        this.binding = baseSettingsBinding;
        baseSettingsBinding.setLifecycleOwner(this);
        BaseSettingsBinding baseSettingsBinding2 = this.binding;
        if (baseSettingsBinding2 != null) {
            baseSettingsBinding2.setViewModel(this);
            BaseSettingsBinding baseSettingsBinding3 = this.binding;
            if (baseSettingsBinding3 != null) {
                View view = baseSettingsBinding3.getRoot();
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
