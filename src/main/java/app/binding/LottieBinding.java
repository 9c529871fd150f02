/*
 * Binds a LoadingDialogFragment's title into a TextView inside a LinearLayout root. The
 * constructor collects the views, sets the initial-bind bit and requests a rebind. setViewModel
 * stores the model, sets its own bit and requests another rebind. executeBindings takes and clears
 * the bits under the lock, then copies the title into the text view whenever either bit was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.almefen.spliter.ai.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.mixer.LoadingDialogFragment;

public final class LottieBinding extends ItemBinding {


    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animationView, 2);
    }

    // dirty bits: 0x1 view model, 0x2 initial bind
    public long mDirtyFlags = -1L;

    public final TextView titleView;

    public LottieBinding(androidx.databinding.c bindingComponent, View root)
    {
        // P fills an array of three views that is read by index: 0 is the root LinearLayout, 1 the
        // title TextView, and 2 the animationView entry from the id table, which is kept in no
        // field.
        this(bindingComponent, root, ViewDataBinding.P(root, 3, sViewsWithIds));
    }
    private LottieBinding(androidx.databinding.c bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object)
    {
        return false;
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags;
        synchronized(this)
        {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared inside the same lock, a setViewModel call during this
            // pass sets fresh bits, and the next pass picks them up.
            mDirtyFlags = 0;
        }
        LoadingDialogFragment viewModel = this.viewModel;
        long viewModelFlags = dirtyFlags & 0x3L;
        // Example: on the first pass the flags are 2, and 2 & 0x3 is nonzero, so the text view is
        // set even with no model; it is set to null.
        String vieWTitle = viewModelFlags != 0 && viewModel != null ? viewModel.title : null;
      if (viewModelFlags != 0)
        {
            TextViewBindingAdapter.setText(this.titleView, vieWTitle);
        }
    }

    @Override
    public final void setViewModel(LoadingDialogFragment viewModel)
    {
        this.viewModel = viewModel;
        synchronized(this)
        {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
