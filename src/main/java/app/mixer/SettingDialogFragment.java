package app.mixer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.almefen.spliter.ai.R;

import app.binding.BaseMainMenuBinding;

import f8.h_2;

/**
 * Full-width dialog anchored to the bottom edge, styled with R.style.Dialog rather than the cancel
 * style.
 */
public final class SettingDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public BaseMainMenuBinding binding = null;

    @Override
    public final void F(View view, Bundle bundle) {
        h_2.f(view, "view");
        super.F(view, bundle);
        Dialog dialog = this.s0;
        h_2.c(dialog);
        Window window = dialog.getWindow();
        h_2.c(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = j().getDisplayMetrics().widthPixels;
        // 80 is Gravity.BOTTOM.
        attributes.gravity = 80;
    }

    @Override
    public final void u(Bundle bundle) {
        super.u(bundle);
        U(R.style.Dialog);
    }

    @Override
    public final View v(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        h_2.f(layoutInflater, "inflater");
        int unused = BaseMainMenuBinding.V0;
        DataBinderMapperImpl unusedMapper = androidx.databinding.d_2.a;
        ViewDataBinding inflated = ViewDataBinding.N(layoutInflater, R.layout.music_setting_fragment, (ViewGroup) null);
        h_2.e(inflated, "inflate(inflater)");
        BaseMainMenuBinding baseMainMenuBinding = (BaseMainMenuBinding) inflated;
        this.binding = baseMainMenuBinding;
        baseMainMenuBinding.U(this);
        BaseMainMenuBinding baseMainMenuBinding2 = this.binding;
        if (baseMainMenuBinding2 != null) {
            baseMainMenuBinding2.setViewModel(this);
            BaseMainMenuBinding baseMainMenuBinding3 = this.binding;
            if (baseMainMenuBinding3 != null) {
                View view = baseMainMenuBinding3.G0;
                h_2.e(view, "mBinding.root");
                return view;
            }
            h_2.k("mBinding");
            throw null;
        }
        h_2.k("mBinding");
        throw null;
    }
}
