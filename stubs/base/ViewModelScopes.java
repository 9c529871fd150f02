// Stand-in for NiftySlider's slider effect base (library com.litao.slider, not served here), under
// the name its callers use (base.ViewModelScopes). NiftySlider hands it the track drawing and every
// value change; subclasses override what they need.
package base;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.litao.slider.NiftySlider;

import widget.SliderComponent;

public abstract class ViewModelScopes {
    /** Typed value-change hook; called from onSliderProgress. */
    public void notifyProgress(NiftySlider slider, float progress, boolean fromUser) {
    }

    /** Called by the slider after each value change. */
    public void onSliderProgress(SliderComponent slider, float progress, boolean fromUser) {
        notifyProgress((NiftySlider) slider, progress, fromUser);
    }

    /** Draws the whole track (replacing the slider's own) in trackRect. */
    public void drawTrack(SliderComponent slider, Canvas canvas, RectF trackRect) {
    }

    /** Draws tick marks over the track. */
    public void drawTicks(SliderComponent slider, Canvas canvas, RectF trackRect) {
    }
}
