/*
 * A slider view that wraps a NiftySlider from view_slider and exposes seek text and a hide flag as
 * LiveData, handing itself to the layout through setSlider. Like the seek view, it is its own
 * LifecycleOwner: CREATED on attach, resumed or stopped by window visibility, so its LiveData
 * reaches the layout only while shown. The constructor sizes the thumb, installs a
 * SliderProgressPainter and gives it a BubbleValueListener built with the thumb's width. setValue
 * and setValueWithNoAnimated both move the slider, and the second also runs a callback afterwards.
 */
package com.almefen.spliter.ai.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import com.litao.slider.NiftySlider;
import com.almefen.spliter.ai.R;

import app.binding.AbstractSliderBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.slider.SliderProgressPainter;
import app.slider.BubbleValueListener;

public final class SliderView extends RelativeLayout implements LifecycleOwner {
    public AbstractSliderBinding binding;
    /**
     * Set to TRUE in the constructor; exposed through getHide.
     */
    public final MutableLiveData<Boolean> hide = new MutableLiveData<>();
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Set to an empty string in the constructor; exposed through getSeek.
     */
    public final MutableLiveData<String> seek = new MutableLiveData<>();
    public Drawable thumb;
    public OnValueChangeListener valueChangeListener;

    public interface OnValueChangeListener {
        void onValueChanged(int value, int offset);
    }

    public SliderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_slider, this, true, null);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            Lay…der, this, true\n        )");
        AbstractSliderBinding inflate = (AbstractSliderBinding) inflated;
        this.binding = inflate;
        // Hands this view to the layout binding before the lifecycle owner is set.
        inflate.setSlider(this);
        AbstractSliderBinding abstractSliderBinding = this.binding;
        if (abstractSliderBinding != null) {
            abstractSliderBinding.setLifecycleOwner(this);
            // Both values are set while the lifecycle is still INITIALIZED, so no observer is
            // active yet; observers receive the latest values once the view is started.
            this.seek.setValue("");
            this.hide.setValue(Boolean.TRUE);
            Context context2 = getContext();
            Drawable thumbDrawable = ContextCompat.getDrawable(context2, R.drawable.seekbar_thumb_bg);
            Intrinsics.checkNotNull(thumbDrawable);
            this.thumb = thumbDrawable;
            AbstractSliderBinding abstractSliderBinding2 = this.binding;
            if (abstractSliderBinding2 != null) {
                // Twice the slider's thumb radius, that is the thumb's diameter.
                float thumbRadius = abstractSliderBinding2.niftySlider.getThumbRadius() * 2.0f;
                Drawable drawable = this.thumb;
                if (drawable != null) {
                    // Scale of the thumb drawable to the slider's thumb diameter.
                    float scale = thumbRadius / ((float) drawable.getIntrinsicWidth());
                    Drawable drawable2 = this.thumb;
                    if (drawable2 != null) {
                        // thumbWidth works out to the diameter, truncated to int. For example,
                        // radius 12 gives 24; a drawable 48 wide gives scale 0.5, and 48 * 0.5 =
                        // 24. An intrinsic width of -1 also gives 24, since the signs cancel. A
                        // width of 0 makes the scale infinite and the product NaN, which casts to
                        // 0.
                        int thumbWidth = (int) (((float) drawable2.getIntrinsicWidth()) * scale);
                        Object painterCompanion = SliderProgressPainter.Companion;
                        AbstractSliderBinding abstractSliderBinding3 = this.binding;
                        if (abstractSliderBinding3 != null) {
                            NiftySlider niftySlider = abstractSliderBinding3.niftySlider;
                            Intrinsics.checkNotNullExpressionValue(niftySlider, "mBinding.niftySlider");
                            // Each view gets its own painter, bound to its slider.
                            SliderProgressPainter painter = new SliderProgressPainter(niftySlider);
                            AbstractSliderBinding abstractSliderBinding4 = this.binding;
                            if (abstractSliderBinding4 != null) {
                                NiftySlider niftySlider2 = abstractSliderBinding4.niftySlider;
                                niftySlider2.setEffect(painter);
                                Drawable drawable3 = this.thumb;
                                if (drawable3 != null) {
                                    niftySlider2.setThumbCustomDrawable(drawable3);
                                    // The painter holds this listener in progressListener; it
                                    // receives this view and the integer thumb width computed
                                    // above.
                                    painter.progressListener = new BubbleValueListener(this, thumbWidth);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("thumb");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("thumb");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("thumb");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Runs the listener at once through the same null-checked helper that the delayed path uses.
     */
    public static void invokeListener(Function0 listener) {
        setValueWithNoAnimated$lambda$1(listener);
    }

    private static final void setValueWithNoAnimated$lambda$1(Function0 listener) {
        // For the delayed path, a null listener fails here when the post runs, not when it is
        // scheduled.
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.invoke();
    }

    // Jumps to the end without animation and runs the listener 50 ms later.
    public final void setValueWithNoAnimated(Function0 listener) {
        // 100 is passed with false, while setValue passes true. The listener is posted on the
        // slider, so it runs on that view's UI thread once the delay has passed.
        AbstractSliderBinding abstractSliderBinding = this.binding;
        if (abstractSliderBinding != null) {
            abstractSliderBinding.niftySlider.r(100.0f, false);
            AbstractSliderBinding abstractSliderBinding2 = this.binding;
            if (abstractSliderBinding2 != null) {
                Runnable delayedListener = () -> setValueWithNoAnimated$lambda$1(listener);
                abstractSliderBinding2.niftySlider.postDelayed(delayedListener, 50L);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    public final MutableLiveData<Boolean> getHide() {
        return this.hide;
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    public final MutableLiveData<String> getSeek() {
        return this.seek;
    }

    /**
     * Reads the slider's current value; the binding is set in the constructor, so the throw branch
     * applies only if that public field is later set to null.
     */
    public final float getValue() {
        AbstractSliderBinding abstractSliderBinding = this.binding;
        if (abstractSliderBinding != null) {
            return abstractSliderBinding.niftySlider.getValue();
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    public final OnValueChangeListener getValueChangeListener() {
        return this.valueChangeListener;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == 0) {
            this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        } else if (visibility == 4 || visibility == 8) {
            this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    /**
     * Forwards value to the slider unchanged, with the same flag as the seek view; nothing clamps
     * it here.
     */
    public final void setValue(float value) {
        AbstractSliderBinding abstractSliderBinding = this.binding;
        if (abstractSliderBinding != null) {
            abstractSliderBinding.niftySlider.r(value, true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    public final void setValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.valueChangeListener = onValueChangeListener;
    }
}
