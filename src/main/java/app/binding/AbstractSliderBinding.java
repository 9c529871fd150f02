/*
 * Base binding for one labeled slider row: a RelativeLayout root containing a NiftySlider and a
 * title TextView. It also holds the SliderView whose LiveData a subclass binds to the title.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.litao.slider.NiftySlider;
import com.almefen.spliter.ai.view.SliderView;

public abstract class AbstractSliderBinding extends ViewDataBinding {
    public AbstractSliderBinding(Object obj, View view, RelativeLayout rootLayout, NiftySlider niftySlider, TextView titleView) {
        super(2, view, obj);
        this.rootLayout = rootLayout;
        this.niftySlider = niftySlider;
        this.titleView = titleView;
    }

    /**
     * Set through setSlider; a subclass reads it during executeBindings rather than at set time.
     */
    public SliderView slider;

    public abstract void setSlider(SliderView value);

    public final RelativeLayout rootLayout;

    public final NiftySlider niftySlider;

    public final TextView titleView;
}
