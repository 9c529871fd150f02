/*
 * Abstract binding base that holds a LinearLayout root and a MusicBarsDialog view model.
 * Subclasses implement setViewModel to store the view model and apply it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.mixer.MusicBarsDialog;

public abstract class BaseDialogBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final LinearLayout rootLayout;

  public MusicBarsDialog viewModel;

  public BaseDialogBinding(Object _bindingComponent, View _root, LinearLayout rootLayout) {
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(MusicBarsDialog viewModel);
}
