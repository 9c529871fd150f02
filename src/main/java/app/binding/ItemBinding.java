/*
 * Abstract data-binding base for a layout with a LinearLayout root: it keeps that root and a
 * LoadingDialogFragment view model, and each concrete binding, such as LottieBinding, implements
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.mixer.LoadingDialogFragment;

public abstract class ItemBinding extends ViewDataBinding {

    public static final int NO_ID;
    public LoadingDialogFragment viewModel;
    public final LinearLayout rootLayout;

    static {
        NO_ID = 0;
    }

    public ItemBinding(Object _bindingComponent,View _root
        ,LinearLayout rootLayout) {
        super(0, _root, _bindingComponent);
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(LoadingDialogFragment viewModel);
}
