/*
 * Binds a four-button footer to a MusicBottomDialog: each TextView gets a ClickHandler whose id
 * picks which bottom sheet to show. The constructor maps the views, tags itself on the root and
 * requests a first pass. executeBindings attaches the listeners on that pass. setNavigator only
 * stores the dialog, which onClick reads on each tap.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.c;

import callback.ClickHandler;
import com.almefen.spliter.ai.R;
import app.mixer.MusicBottomDialog;

public final class NavigatorBinding extends AbstractFooterBinding implements ClickHandler.Listener {
    /**
     * Bit 1 marks a new navigator and bit 2 the initial pass; only bit 2 triggers work in
     * executeBindings.
     */
    public long dirtyFlags;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    /**
     * Handler n is attached to mboundView n, for n from 1 to 4.
     */
    public final ClickHandler onClickListener;
    public final ClickHandler onClickListener2;
    public final ClickHandler onClickListener3;
    public final ClickHandler onClickListener4;

    public NavigatorBinding(c defer, View view) {
        this(defer, view, ViewDataBinding.P(view, 5, null));
    }

    // The views are mapped once and shared with the super constructor.
    private NavigatorBinding(c defer, View view, Object[] bindings) {
        super(defer, view, (LinearLayout) bindings[0]);
        // All bits are set first, then narrowed to bit 2 so the first pass wires every listener.
        dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) rootLayout;
        linearLayout.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        view.setTag(R.id.dataBinding, this);
        onClickListener = new ClickHandler(this, 1);
        onClickListener4 = new ClickHandler(this, 4);
        onClickListener2 = new ClickHandler(this, 2);
        onClickListener3 = new ClickHandler(this, 3);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Read and cleared under the lock so a concurrent setter's bit survives for the next pass.
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        // A pass caused only by setNavigator has j = 1 and skips this, since the listeners need no
        // rewiring when the navigator changes.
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
        // No observables are registered here, so field changes are ignored.
        return false;
    }

    @Override
    public final void setNavigator(MusicBottomDialog value) {
        navigator = value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Id n shows bottom sheet n minus one, so the third button calls showBottomSheet(2). With no
     * navigator set, the tap does nothing.
     */
    @Override
    public final void onClick(int i) {
        // z records whether a navigator is present. Each branch reads navigator at tap time, so
        // the latest setNavigator call wins.
        boolean z = false;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        MusicBottomDialog musicBottomDialog = navigator;
                        if (musicBottomDialog != null) {
                            z = true;
                        }
                        if (z) {
                            musicBottomDialog.showBottomSheet(3);
                        }
                    }
                } else {
                    MusicBottomDialog musicBottomDialog = navigator;
                    if (musicBottomDialog != null) {
                        z = true;
                    }
                    if (z) {
                        musicBottomDialog.showBottomSheet(2);
                    }
                }
            } else {
                MusicBottomDialog musicBottomDialog = navigator;
                if (musicBottomDialog != null) {
                    z = true;
                }
                if (z) {
                    musicBottomDialog.showBottomSheet(1);
                }
            }
        } else {
            MusicBottomDialog musicBottomDialog = navigator;
            if (musicBottomDialog != null) {
                z = true;
            }
            if (z) {
                musicBottomDialog.showBottomSheet(0);
            }
        }
    }
}
