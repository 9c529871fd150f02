/*
 * Binds a three-item selection dialog to a SelectDialogFragment, routing each tap through a
 * numbered ClickHandler to selectOption or dismiss. The constructor leaves only dirty bit 2 set,
 * so the first executeBindings() attaches the listeners. setViewModel sets bit 1, which no pass
 * reads, and onClick uses whichever fragment is stored when the tap arrives.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.mixer.SelectDialogFragment;

/**
 * Binds three tappable views. onClick routes by ClickHandler id: 1 selects option 0, 2 selects
 * option 1, and 3 calls dismiss().
 */
public final class SettingsBinding extends BaseSettingsBinding implements ClickHandler.Listener {
  public final LinearLayout accountLayout;

  public final ClickHandler accountClickListener;

  public final LinearLayout privacyLayout;

  public final ClickHandler privacyClickListener;

  public final TextView logoutText;

  public final ClickHandler logoutClickListener;

  public long dirtyFlags;

  public SettingsBinding(androidx.databinding.c component, View v) {
    // The private constructor reads indices 0 to 3 of the returned array.
    this(component, v, ViewDataBinding.P(v, 4, null));
  }

  // The layout's views are mapped once and handed on here.
  private SettingsBinding(androidx.databinding.c component, View v, Object[] bindings) {
    super(component, v, (LinearLayout) bindings[0]);
    this.dirtyFlags = -1;
    this.rootLayout.setTag((Object)null);
    this.accountLayout = (LinearLayout) bindings[1];
    this.accountLayout.setTag((Object)null);
    this.privacyLayout = (LinearLayout) bindings[2];
    this.privacyLayout.setTag((Object)null);
    this.logoutText = (TextView) bindings[3];
    this.logoutText.setTag((Object)null);
    v.setTag(com.almefen.spliter.ai.R.id.dataBinding, this);
    // These ids must match the onClick cases. Which view receives which handler is decided in executeBindings().
    this.accountClickListener = new ClickHandler(this, 2);
    this.privacyClickListener = new ClickHandler(this, 3);
    this.logoutClickListener = new ClickHandler(this, 1);
    synchronized (this) {
      // Replaces the -1 assigned above, so only the first-pass bit is pending.
      this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Going by the ids, accountLayout selects option 0, privacyLayout selects option 1 and
    // logoutText dismisses.
    if ((dirtyFlags & 2) != 0) {
      this.accountLayout.setOnClickListener(this.logoutClickListener);
      this.privacyLayout.setOnClickListener(this.accountClickListener);
      this.logoutText.setOnClickListener(this.privacyClickListener);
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
    // No observed fields, so this never asks for a rebind.
    return false;
  }

  @Override
  public final void setViewModel(SelectDialogFragment viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 1;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId) {
    SelectDialogFragment viewModel = this.viewModel;
    // A null view model makes every id a no-op, and ids outside 1 to 3 are ignored.
    if (sourceId != 1) {
      if (sourceId != 2) {
        if (sourceId == 3 && viewModel != null) {
          viewModel.dismiss();
        }
        return;
      }
      if (viewModel != null) {
        viewModel.selectOption(1);
      }
      return;
    }
    if (viewModel != null) {
      viewModel.selectOption(0);
    }
  }
}
