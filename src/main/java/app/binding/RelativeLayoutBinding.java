package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with no variables. Only the root view is mapped, and executeBindings() just clears the dirty flags.
 */
public final class RelativeLayoutBinding extends BaseRelativeLayoutBinding {
  public long dirtyFlags;

  public RelativeLayoutBinding(androidx.databinding.c component, View v) {
    super(component, v, (RelativeLayout) ViewDataBinding.P(v, 1, null)[0]);
    this.dirtyFlags = -1;
    this.rootLayout.setTag((Object)null);
    v.setTag(com.almefen.spliter.ai.R.id.dataBinding, this);
    synchronized (this) {
      // Bit 2 is the only flag set, so hasPendingBindings() reports pending work until the first executeBindings().
      this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void bindViews() {}
}
