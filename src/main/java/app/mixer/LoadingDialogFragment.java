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

import app.binding.ItemBinding;

import f8.h_2;

/**
 * Full-width-minus-margin dialog shown centred while work runs; the user cannot dismiss it.
 */
public final class LoadingDialogFragment extends BaseDialogFragment {
    public ItemBinding binding;
    public final String title;

    public LoadingDialogFragment(String str) {
        this.title = str;
    }

    @Override
    public final void F(View view, Bundle bundle) {
        h_2.f(view, "view");
        super.F(view, bundle);
        Dialog dialog = this.s0;
        h_2.c(dialog);
        Window window = dialog.getWindow();
        h_2.c(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The margin is in raw pixels, not dp; a 1080-pixel-wide display gives a 998-pixel dialog.
        attributes.width = j().getDisplayMetrics().widthPixels - 82;
        // 17 is Gravity.CENTER.
        attributes.gravity = 17;
        this.n0 = false;
        Dialog dialog2 = this.s0;
        // Without this the back key could close the loading dialog before the work it covers has
        // finished.
        if (dialog2 != null) {
            dialog2.setCancelable(false);
        }
    }

    @Override
    public final void u(Bundle bundle) {
        super.u(bundle);
        U(R.style.CancelDialog);
    }

    @Override
    public final View v(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        h_2.f(layoutInflater, "inflater");
        int unused = ItemBinding.V0;
        DataBinderMapperImpl unusedMapper = androidx.databinding.d_2.a;
        ViewDataBinding inflated = ViewDataBinding.N(layoutInflater, R.layout.music_loading_fragment, (ViewGroup) null);
        h_2.e(inflated, "inflate(inflater)");
        ItemBinding itemBinding = (ItemBinding) inflated;
        this.binding = itemBinding;
        itemBinding.U(this);
        ItemBinding itemBinding2 = this.binding;
        if (itemBinding2 != null) {
            itemBinding2.setViewModel(this);
            ItemBinding itemBinding3 = this.binding;
            if (itemBinding3 != null) {
                View view = itemBinding3.G0;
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
