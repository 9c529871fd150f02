/*
 * Base binding for a dialog layout with a LinearLayout root. It holds the MusicCancelDialog that a
 * subclass receives through setDialog and reads when its buttons are tapped.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.mixer.MusicCancelDialog;

public abstract class AbstractDialogBinding extends ViewDataBinding {
    public MusicCancelDialog dialog;
    public final LinearLayout rootLayout;
    public static final int defaultIndex = 0;

    public AbstractDialogBinding(Object obj, View view, LinearLayout rootLayout) {
        super(0, view, obj);
        this.rootLayout = rootLayout;
    }

    public abstract void setDialog(MusicCancelDialog value);
}
