/*
 * Binds the start screen to StartActivity's firstLaunchState: that LiveData decides whether the
 * title or the other three texts are set visible, and the continue text opens MainActivity. The
 * constructor sets dirty bit 4, setActivity sets bit 2 and onFieldChange sets bit 1 when the state
 * changes. Any of these bits makes executeBindings() re-read the state. The click listener is
 * attached only on the first pass.
 */
package app.binding;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import ui.BindingAdapters;

import com.almefen.spliter.ai.ui.MainActivity;
import com.almefen.spliter.ai.ui.StartActivity;

public final class StartBinding extends BaseStartBinding implements ClickHandler.Listener {
  public final ClickHandler continueClickListener;

  public final TextView continueText;

  public final TextView startText;

  public final TextView subtitleText;

  public final TextView titleText;

  public long dirtyFlags;

  public StartBinding(androidx.databinding.c component, View v) {
    // The private constructor reads indices 0 to 4 of the returned array.
    this(component, v, ViewDataBinding.P(v, 5, null));
  }

  // The layout's views are mapped once and handed on here.
  private StartBinding(androidx.databinding.c component, View v, Object[] bindings) {
    super(component, v, (FrameLayout) bindings[0]);
    this.dirtyFlags = -1;
    this.rootLayout.setTag((Object)null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag((Object)null);
    this.subtitleText = (TextView) bindings[2];
    this.subtitleText.setTag((Object)null);
    this.startText = (TextView) bindings[3];
    this.startText.setTag((Object)null);
    this.continueText = (TextView) bindings[4];
    this.continueText.setTag((Object)null);
    v.setTag(com.almefen.spliter.ai.R.id.dataBinding, this);
    this.continueClickListener = new ClickHandler(this, 1);
    synchronized (this) {
      // Bit 4 makes the first executeBindings() attach the click listener. Bit 1 marks firstLaunchState changed
      // and bit 2 marks the activity replaced.
      this.dirtyFlags = 4;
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
    StartActivity viewModel = this.activity;
    // Mask 7 covers a state change, a replaced activity and the first pass.
    long l = dirtyFlags & 7;
    boolean condition1 = false;
    boolean condition2 = false;
    if (l != 0) {
      androidx.lifecycle.MutableLiveData<Boolean> arg;
      if (viewModel != null) {
        arg = viewModel.firstLaunchState;
      } else {
        arg = null;
      }
      W(0, arg);
      // safeUnbox turns a null Boolean into false, so a null activity or a null value gives
      // condition1 false and condition2 true, the same as a false value.
      condition1 = safeUnbox(arg != null ? arg.getValue() : null);
      condition2 = safeUnbox(!condition1);
    }
    if (l != 0) {
      // titleText follows the value and the other three texts follow its negation, so exactly one
      // of the two groups is passed true.
      BindingAdapters.setVisible(this.titleText, condition1);
      BindingAdapters.setVisible(this.subtitleText, condition2);
      BindingAdapters.setVisible(this.startText, condition2);
      BindingAdapters.setVisible(this.continueText, condition2);
    }
    if ((dirtyFlags & 4) != 0) {
      this.continueText.setOnClickListener(this.continueClickListener);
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
    // Handles only local field 0 with field id 0, setting bit 1 so the next pass re-reads
    // firstLaunchState; returning true asks for a rebind.
    if (localFieldId != 0) {
      return false;
    }
    androidx.lifecycle.MutableLiveData firstLaunchState = (androidx.lifecycle.MutableLiveData) object;
    if (fieldId == 0) {
        synchronized (this) {
          this.dirtyFlags |= 1;
          return true;
        }
    }
    return false;
  }

  @Override
  public final void setActivity(StartActivity activity) {
    this.activity = activity;
    synchronized (this) {
      this.dirtyFlags |= 2;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId) {
    // Any source id leads here, and only id 1 is ever created. MainActivity is started before this
    // activity finishes, and nothing happens while activity is null.
    StartActivity activity = this.activity;
    if (activity != null) {
      activity.startActivity(new Intent(activity, MainActivity.class));
      activity.finish();
    }
  }
}
