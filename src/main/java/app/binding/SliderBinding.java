/*
 * Binding for a layout whose only mapped view is a NiftySlider, which is passed to the base class.
 * The constructor clears the slider's tag, stores itself on the root and requests a pass. After
 * that pass hasPendingBindings reports false and nothing else changes.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.c;

import com.litao.slider.NiftySlider;
import com.almefen.spliter.ai.R;

public final class SliderBinding extends BaseSliderBinding {
    public long dirtyFlags;

    public SliderBinding(c defer, View view) {
        super(defer, view, (NiftySlider) ViewDataBinding.P(view, 1, null)[0]);
        // Every bit is set first, then narrowed to 2, so exactly one pending pass is reported
        // until executeBindings runs.
        dirtyFlags = -1L;
        this.slider.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No expressions are bound, so a pass only clears the flags and hasPendingBindings() turns false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int n, int n2, Object object) {
        return false;
    }

    @Override
    public final void bindViews() {
    }
}
