/*
 * Runs a rename dialog for one MusicData item, with the fragment as the view model of its layout.
 * onCreate picks the CancelDialog style. onCreateView inflates music_rename_fragment, binds it and
 * loads the item's current name into nameState. onViewCreated then sizes and centers the window.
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
import androidx.lifecycle.MutableLiveData;

import com.almefen.spliter.ai.R;
import com.almefen.spliter.ai.data.MusicData;

import app.binding.BaseRenameDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RenameDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public BaseRenameDialogBinding binding = null;
    public final MusicData musicData;
    /**
     * Built with MusicServiceProvider in SYNCHRONIZED mode: the Koin lookup runs on the first
     * getValue, under a lock, and later calls return the same repository.
     */
    public final kotlin.Lazy musicService;
    /**
     * Observable name for the layout; because this fragment is the binding's lifecycle owner,
     * views bound to it refresh when the value changes.
     */
    public final MutableLiveData<String> nameState = new MutableLiveData<>();

    public RenameDialogFragment(MusicData musicData) {
        this.musicData = musicData;
        this.musicService = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new MusicServiceProvider(this));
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
        // Screen width minus 82 pixels, so a 720-pixel screen gives a 638-pixel-wide dialog;
        // gravity 17 (Gravity.CENTER) centers it.
        attributes.width = getResources().getDisplayMetrics().widthPixels - 82;
        attributes.gravity = 17;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setNormalStyle(R.style.CancelDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.music_rename_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater)");
        BaseRenameDialogBinding baseRenameDialogBinding = (BaseRenameDialogBinding) inflated;
        this.binding = baseRenameDialogBinding;
        baseRenameDialogBinding.setLifecycleOwner(this);
        BaseRenameDialogBinding baseRenameDialogBinding2 = this.binding;
        if (baseRenameDialogBinding2 != null) {
            baseRenameDialogBinding2.setViewModel(this);
            // Set after setViewModel so bound views show the name; each time the view is
            // recreated, nameState is reset to musicData's name and any edit held there is
            // discarded.
            this.nameState.setValue(this.musicData.getName());
            BaseRenameDialogBinding baseRenameDialogBinding3 = this.binding;
            if (baseRenameDialogBinding3 != null) {
                View view = baseRenameDialogBinding3.getRoot();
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
