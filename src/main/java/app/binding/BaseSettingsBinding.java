/*
 * Abstract base for a binding with a LinearLayout root and a SelectDialogFragment view model.
 * SettingsBinding reads the view model at tap time and does nothing while it is null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.mixer.SelectDialogFragment;

public abstract class BaseSettingsBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final LinearLayout rootLayout;

  public SelectDialogFragment viewModel;

  public BaseSettingsBinding(Object _bindingComponent, View _root, LinearLayout rootLayout) {
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(SelectDialogFragment viewModel);
}
