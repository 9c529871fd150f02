/*
 * Abstract base for the rename dialog binding, rooted in a LinearLayout. It holds the
 * RenameDialogFragment whose nameState and musicData the subclass reads and writes.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.mixer.RenameDialogFragment;

public abstract class BaseRenameDialogBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final LinearLayout rootLayout;

  public RenameDialogFragment viewModel;

  public BaseRenameDialogBinding(Object _bindingComponent, View _root, LinearLayout rootLayout) {
    // Passes 1 where most bases here pass 0; RenameDialogBinding handles one observed value as
    // local field 0.
    super(1, _root, _bindingComponent);
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(RenameDialogFragment viewModel);
}
