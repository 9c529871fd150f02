/*
 * Abstract base for a binding rooted in a RelativeLayout, which the constructor stores after
 * passing the view up. Subclasses supply bindViews.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRelativeLayoutBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  /** NO_ID under the name MainActivity reads. */
  public static final int INIT_FLAG = NO_ID;

  public final RelativeLayout rootLayout;

  public BaseRelativeLayoutBinding(Object _bindingComponent, View _root,
      RelativeLayout rootLayout) {
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
  }

  /**
   * RelativeLayoutBinding implements this as an empty method.
   */
  public abstract void bindViews();

  /** bindViews() under the name MainActivity calls. */
  public final void initViews() {
    bindViews();
  }
}
