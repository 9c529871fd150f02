/*
 * Abstract base for a binding that exposes a single NiftySlider view; subclasses supply bindViews.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.litao.slider.NiftySlider;

public abstract class BaseSliderBinding extends ViewDataBinding {
  public final NiftySlider slider;

  public BaseSliderBinding(Object _bindingComponent, View _root, NiftySlider slider) {
    super(0, _root, _bindingComponent);
    this.slider = slider;
  }

  public abstract void bindViews();
}
