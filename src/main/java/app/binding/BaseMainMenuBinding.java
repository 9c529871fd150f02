/*
 * Abstract binding base for a menu laid out in a LinearLayout. MainMenuBinding extends it, and its
 * onClick reads the stored SettingDialogFragment when a tap arrives.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.mixer.SettingDialogFragment;

public abstract class BaseMainMenuBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final LinearLayout rootLayout;

  public SettingDialogFragment viewModel;

  public BaseMainMenuBinding(Object _bindingComponent, View _root, LinearLayout rootLayout) {
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(SettingDialogFragment viewModel);
}
