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

import app.binding.BaseSettingsBinding;

import f8.h_2;

/**
 * Bottom sheet style dialog spanning the full display width that reports the user's choice to its
 * caller.
 */
public final class SelectDialogFragment extends BaseDialogFragment {
    public BaseSettingsBinding binding;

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

    /**
     * Publishes the option under key "select" with request key "selectDialog"; the receiver must
     * use exactly these keys, then Q runs.
     */
    public final void selectOption(int option) {
        v5.b_2.w(this, "selectDialog", e0.d_2.a(new w7.e_2("select", Integer.valueOf(option))));
        Q();
    }

    @Override
    public final void u(Bundle bundle) {
        super.u(bundle);
        U(R.style.Dialog);
    }

    @Override
    public final View v(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        h_2.f(layoutInflater, "inflater");
        int unused = BaseSettingsBinding.V0;
        DataBinderMapperImpl unusedMapper = androidx.databinding.d_2.a;
        ViewDataBinding inflated = ViewDataBinding.N(layoutInflater, R.layout.music_select_fragment, (ViewGroup) null);
        h_2.e(inflated, "inflate(inflater)");
        BaseSettingsBinding baseSettingsBinding = (BaseSettingsBinding) inflated;
        this.binding = baseSettingsBinding;
        baseSettingsBinding.U(this);
        BaseSettingsBinding baseSettingsBinding2 = this.binding;
        if (baseSettingsBinding2 != null) {
            baseSettingsBinding2.setViewModel(this);
            BaseSettingsBinding baseSettingsBinding3 = this.binding;
            if (baseSettingsBinding3 != null) {
                View view = baseSettingsBinding3.G0;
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
