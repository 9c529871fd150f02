/*
 * Base binding for a footer layout with a LinearLayout root. setNavigator stores the
 * MusicBottomDialog that a subclass consults on each tap to choose which bottom sheet to show.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.mixer.MusicBottomDialog;

public abstract class AbstractFooterBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public static final int defaultIndex = 0;

    public MusicBottomDialog navigator;

    public AbstractFooterBinding(Object obj, View view, LinearLayout rootLayout) {
        super(0, view, obj);
        this.rootLayout = rootLayout;
    }

    public abstract void setNavigator(MusicBottomDialog value);
}
