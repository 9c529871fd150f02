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
import androidx.lifecycle.u;

import com.almefen.spliter.ai.R;
import com.almefen.spliter.ai.data.MusicData;

import app.binding.BaseRenameDialogBinding;

import f8.h_2;

/**
 * Centred dialog for renaming one MusicData item; unlike the loading dialog it stays cancelable.
 */
public final class RenameDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public BaseRenameDialogBinding binding = null;
    public final MusicData musicData;
    public final w7.d_2 musicService;
    public final u<String> nameState = new u<>();

    public RenameDialogFragment(MusicData musicData) {
        this.musicData = musicData;
        // The repository comes from a MusicServiceProvider bound to this fragment, so lookups go
        // through this fragment's component.
        this.musicService = s7.a_2.e(1, new MusicServiceProvider(this));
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
        // Same raw-pixel margin as the loading dialog: 1080 pixels wide gives 998.
        attributes.width = j().getDisplayMetrics().widthPixels - 82;
        // 17 is Gravity.CENTER.
        attributes.gravity = 17;
    }

    @Override
    public final void u(Bundle bundle) {
        super.u(bundle);
        U(R.style.CancelDialog);
    }

    @Override
    public final View v(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        h_2.f(layoutInflater, "inflater");
        int unused = BaseRenameDialogBinding.V0;
        DataBinderMapperImpl unusedMapper = androidx.databinding.d_2.a;
        ViewDataBinding inflated = ViewDataBinding.N(layoutInflater, R.layout.music_rename_fragment, (ViewGroup) null);
        h_2.e(inflated, "inflate(inflater)");
        BaseRenameDialogBinding baseRenameDialogBinding = (BaseRenameDialogBinding) inflated;
        this.binding = baseRenameDialogBinding;
        baseRenameDialogBinding.U(this);
        BaseRenameDialogBinding baseRenameDialogBinding2 = this.binding;
        if (baseRenameDialogBinding2 != null) {
            baseRenameDialogBinding2.setViewModel(this);
            // Seeded after the binding holds this fragment, so the layout starts from the item's
            // current name instead of an empty value.
            this.nameState.j(this.musicData.getName());
            BaseRenameDialogBinding baseRenameDialogBinding3 = this.binding;
            if (baseRenameDialogBinding3 != null) {
                View view = baseRenameDialogBinding3.G0;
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
