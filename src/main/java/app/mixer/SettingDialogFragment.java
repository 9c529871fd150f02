/*
 * Shows the settings menu as a full-width dialog anchored to the bottom of the screen, with the
 * fragment as the view model of its music_setting_fragment layout. onCreate applies the Dialog
 * style before the view exists. onCreateView inflates and binds the layout with this fragment as
 * lifecycle owner, and onViewCreated then resizes the dialog window that already exists. The
 * binding stays null until onCreateView runs.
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

import app.binding.BaseMainMenuBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SettingDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public BaseMainMenuBinding binding = null;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full screen width with no margin, and 80 (Gravity.BOTTOM) pins it to the bottom, unlike
        // the narrowed, centered rename and loading dialogs.
        attributes.width = getResources().getDisplayMetrics().widthPixels;
        attributes.gravity = 80;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setNormalStyle(R.style.Dialog);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // A null parent and false for attach return an unattached root, which the dialog then
        // hosts as its content.
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.music_setting_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater)");
        BaseMainMenuBinding baseMainMenuBinding = (BaseMainMenuBinding) inflated;
        this.binding = baseMainMenuBinding;
        // Setting the lifecycle owner lets LiveData expressions in the layout observe values and
        // update while this fragment's lifecycle is active.
        baseMainMenuBinding.setLifecycleOwner(this);
        BaseMainMenuBinding baseMainMenuBinding2 = this.binding;
        if (baseMainMenuBinding2 != null) {
            baseMainMenuBinding2.setViewModel(this);
            BaseMainMenuBinding baseMainMenuBinding3 = this.binding;
            if (baseMainMenuBinding3 != null) {
                View view = baseMainMenuBinding3.getRoot();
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
