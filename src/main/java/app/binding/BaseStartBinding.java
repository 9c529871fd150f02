/*
 * Abstract base for the start screen binding, with a FrameLayout root and the StartActivity whose
 * firstLaunchState decides which texts are made visible.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.almefen.spliter.ai.ui.StartActivity;

public abstract class BaseStartBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  /** NO_ID under the name StartActivity reads. */
  public static final int INIT_FLAG = NO_ID;

  public final FrameLayout rootLayout;

  public StartActivity activity;

  public BaseStartBinding(Object _bindingComponent, View _root, FrameLayout rootLayout) {
    // Passes 1, not 0; StartBinding handles firstLaunchState as local field 0.
    super(1, _root, _bindingComponent);
    this.rootLayout = rootLayout;
  }

  public abstract void setActivity(StartActivity activity);
}
