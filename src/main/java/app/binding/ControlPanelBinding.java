/*
 * Binds a four-control panel of a MusicBarsDialog: three LinearLayouts and one TextView each get a
 * ClickHandler whose id selects the action in onClick. The constructor maps the five views, tags
 * itself on the root and asks for a first pass. executeBindings attaches the listeners on that
 * pass only. setViewModel just stores the dialog, which onClick reads on each tap.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.c;

import callback.ClickHandler;
import com.almefen.spliter.ai.R;
import app.mixer.MusicBarsDialog;

public final class ControlPanelBinding extends BaseDialogBinding implements ClickHandler.Listener {
    /**
     * Bit 1 flags a new view model and bit 2 the initial pass that wires the listeners.
     */
    public long dirtyFlags;
    public final LinearLayout mboundView1;
    public final LinearLayout mboundView2;
    public final LinearLayout mboundView3;
    public final TextView mboundView4;
    /**
     * Listener id n is attached to mboundView n, for n from 1 to 4, so the fourth control, the
     * TextView, is the one that dismisses.
     */
    public final ClickHandler onClickListener;
    public final ClickHandler onClickListener2;
    public final ClickHandler onClickListener3;
    public final ClickHandler onClickListener4;

    public ControlPanelBinding(c defer, View view) {
        this(defer, view, ViewDataBinding.P(view, 5, null));
    }

    // The views are mapped once and shared with the super constructor.
    private ControlPanelBinding(c defer, View view, Object[] bindings) {
        super(defer, view, (LinearLayout) bindings[0]);
        // Set to all bits, then narrowed to bit 2 so the first executeBindings attaches every
        // listener.
        dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) rootLayout;
        linearLayout.setTag(null);
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (LinearLayout) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (LinearLayout) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        view.setTag(R.id.dataBinding, this);
        onClickListener = new ClickHandler(this, 1);
        onClickListener3 = new ClickHandler(this, 3);
        onClickListener4 = new ClickHandler(this, 4);
        onClickListener2 = new ClickHandler(this, 2);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Read and cleared under the lock so bits set by a concurrent setter are not lost.
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        // After setViewModel alone j is 1, so this block is skipped and the listeners already in
        // place stay.
        if ((j & 2) != 0) {
            mboundView1.setOnClickListener(onClickListener);
            mboundView2.setOnClickListener(onClickListener2);
            mboundView3.setOnClickListener(onClickListener3);
            mboundView4.setOnClickListener(onClickListener4);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Nothing observable is registered, so no field change dirties this binding.
        return false;
    }

    @Override
    public final void setViewModel(MusicBarsDialog value) {
        viewModel = value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * viewModel is read at tap time, so a later setViewModel needs no rebind. Ids 1 to 3 call
     * addBars with the id minus one, so id 3 gives addBars(2). Id 4 calls dismiss(). With no view model
     * a tap does nothing.
     */
    @Override
    public final void onClick(int i) {
        MusicBarsDialog musicBarsDialog = viewModel;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4 && musicBarsDialog != null) {
                        musicBarsDialog.dismiss();
                    }
                } else if (musicBarsDialog != null) {
                    musicBarsDialog.addBars(2);
                }
            } else if (musicBarsDialog != null) {
                musicBarsDialog.addBars(1);
            }
        } else if (musicBarsDialog != null) {
            musicBarsDialog.addBars(0);
        }
    }
}
