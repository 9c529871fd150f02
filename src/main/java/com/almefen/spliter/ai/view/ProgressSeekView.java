/*
 * A seek bar view that wraps a NiftySlider inflated from view_seek and reports changes through one
 * optional listener. The view is its own LifecycleOwner: attaching moves it to CREATED, and window
 * visibility moves it between resumed and stopped, so LiveData in its binding updates only while
 * shown. Slider changes reach the listener only after setThumb has run, because setThumb installs
 * the slider listener; the constructor calls it with the default thumb.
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

import com.litao.slider.NiftySlider;
import com.almefen.spliter.ai.R;

import app.binding.BaseSliderBinding;

import kotlin.jvm.internal.Intrinsics;

import app.slider.TranslucentTrackPainter;

public final class ProgressSeekView extends RelativeLayout implements LifecycleOwner {
    public BaseSliderBinding binding;
    /**
     * Starts at INITIALIZED and is moved only by the attach and visibility callbacks below.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public Drawable thumb;
    /**
     * Read on each slider change, so it can be set or replaced at any time; while it is null,
     * changes are dropped.
     */
    public OnValueChangeListener valueChangeListener;

    public interface OnValueChangeListener {
        void onValueChanged(double value, boolean fromUser);
    }

    public ProgressSeekView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Attached to this view while inflating, so the seek layout becomes this view's child.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_seek, this, true, null);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            Lay…eek, this, true\n        )");
        BaseSliderBinding inflate = (BaseSliderBinding) inflated;
        this.binding = inflate;
        inflate.bindViews();
        BaseSliderBinding baseSliderBinding = this.binding;
        if (baseSliderBinding != null) {
            // Observers in the binding follow this view's own lifecycle, not the hosting screen's.
            baseSliderBinding.setLifecycleOwner(this);
            setThumb(R.drawable.pregerss_icon);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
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
        // 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE; other values leave the state alone.
        // Visible ends at RESUMED, and hidden ends at CREATED. For example, INVISIBLE while
        // CREATED first rises to STARTED on ON_PAUSE, then ON_STOP brings it back to CREATED.
        if (visibility == 0) {
            this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        } else if (visibility == 4 || visibility == 8) {
            this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    /**
     * Loads the thumb, installs a new TranslucentTrackPainter as the slider's effect, sets the
     * custom thumb and replaces the slider's value listener. Each call rebuilds all of these
     * rather than adding to them. A resource that yields no drawable throws at checkNotNull,
     * before the slider is touched.
     */
    public final void setThumb(int resId) {
        Context context = getContext();
        Drawable thumbDrawable = ContextCompat.getDrawable(context, resId);
        Intrinsics.checkNotNull(thumbDrawable);
        this.thumb = thumbDrawable;
        Object painterCompanion = TranslucentTrackPainter.Companion;
        BaseSliderBinding baseSliderBinding = this.binding;
        if (baseSliderBinding != null) {
            NiftySlider niftySlider = baseSliderBinding.slider;
            Intrinsics.checkNotNullExpressionValue(niftySlider, "mBinding.niftySlider");
            TranslucentTrackPainter translucentTrackPainter = new TranslucentTrackPainter(niftySlider);
            BaseSliderBinding baseSliderBinding2 = this.binding;
            if (baseSliderBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            NiftySlider niftySlider2 = baseSliderBinding2.slider;
            niftySlider2.setEffect(translucentTrackPainter);
            Drawable drawable = this.thumb;
            if (drawable != null) {
                niftySlider2.setThumbCustomDrawable(drawable);
                BaseSliderBinding baseSliderBinding3 = this.binding;
                if (baseSliderBinding3 != null) {
                    // The slider's float is widened to double for OnValueChangeListener, and
                    // fromUser passes through unchanged.
                    baseSliderBinding3.slider.setOnValueChangeListener(new NiftySlider.c() {
                        @Override
                        public final void a(NiftySlider slider, float value, boolean fromUser) {
                            Intrinsics.checkNotNullParameter(slider, "slider");
                            OnValueChangeListener listener = ProgressSeekView.this.getValueChangeListener();
                            if (listener != null) {
                                listener.onValueChanged(value, fromUser);
                            }
                        }
                    });
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("thumb");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Passes value to the slider unchanged; nothing clamps it here.
     */
    public final void setValue(float value) {
        BaseSliderBinding baseSliderBinding = this.binding;
        if (baseSliderBinding != null) {
            baseSliderBinding.slider.r(value, true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    public final void setValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.valueChangeListener = onValueChangeListener;
    }
}
