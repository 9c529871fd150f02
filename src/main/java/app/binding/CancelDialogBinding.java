/*
 * Wires the two TextViews of the cancel dialog to click handlers that act on the bound
 * MusicCancelDialog. The constructor maps the views, tags itself on the root and schedules a first
 * binding pass. executeBindings attaches the listeners on that pass. Taps then route through
 * ClickHandler into onClick, which reads the dialog field at that moment.
 */
package app.binding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.c;

import callback.ClickHandler;
import com.almefen.spliter.ai.R;
import androidx.fragment.app.FragmentKt;
import app.mixer.MusicCancelDialog;

/**
 * Two buttons over MusicCancelDialog. Id 1 only calls dismiss(). Id 2 first sends the "cancelDialog"
 * fragment result, then calls dismiss().
 */
public final class CancelDialogBinding extends AbstractDialogBinding implements ClickHandler.Listener {
    /**
     * Bit 1 marks a newly set dialog and bit 2 the initial pass; executeBindings acts only on bit
     * 2.
     */
    public long dirtyFlags;
    public final TextView mboundView1;
    public final TextView mboundView2;
    /**
     * Handler id 1 is attached to mboundView1 and id 2 to mboundView2, which is how onClick tells
     * the two buttons apart.
     */
    public final ClickHandler onClickListener;
    public final ClickHandler onClickListener2;

    public CancelDialogBinding(c defer, View view) {
        this(defer, view, ViewDataBinding.P(view, 3, null));
    }

    // The views are mapped once and shared with the super constructor.
    private CancelDialogBinding(c defer, View view, Object[] bindings) {
        super(defer, view, (LinearLayout) bindings[0]);
        // Starts with every bit set, then narrows to bit 2 below so the first pass attaches the
        // listeners.
        dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) rootLayout;
        linearLayout.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        onClickListener = new ClickHandler(this, 1);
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
            // Flags are read and cleared under the lock so a setter running at the same time
            // leaves its bit for the next pass.
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        // Only the initial pass attaches listeners. A pass caused by setDialog alone has j = 1 and
        // skips this, since the listeners look up the dialog at tap time.
        if ((j & 2) != 0) {
            mboundView1.setOnClickListener(onClickListener);
            mboundView2.setOnClickListener(onClickListener2);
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
        // No observable fields are registered, so field changes never dirty this binding.
        return false;
    }

    @Override
    public final void setDialog(MusicCancelDialog value) {
        dialog = value;
        synchronized (this) {
            // Sets bit 1 so hasPendingBindings reports true until the requested pass clears it.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void onClick(int i) {
        boolean z = false;
        if (i != 1) {
            if (i == 2) {
                MusicCancelDialog musicCancelDialog = dialog;
                if (musicCancelDialog != null) {
                    z = true;
                }
                if (z) {
                    // The result goes out before dismiss() runs. The empty Bundle carries no data, so
                    // only the "cancelDialog" key tells listeners the choice.
                    FragmentKt.setFragmentResult(musicCancelDialog, "cancelDialog", new Bundle(0));
                    musicCancelDialog.dismiss();
                }
            }
        } else {
            MusicCancelDialog musicCancelDialog = dialog;
            if (musicCancelDialog != null) {
                z = true;
            }
            if (z) {
                musicCancelDialog.dismiss();
            }
        }
    }
}
