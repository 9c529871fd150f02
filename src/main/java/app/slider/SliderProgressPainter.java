/*
 * Paints a slider track as a rounded bar: a fixed background color, then a three-color gradient
 * fill up to the slider's current value. It also passes progress changes to an optional listener
 * as a whole percentage plus a pixel offset. drawTrack reuses one Paint, switching it between a
 * plain color and a gradient shader on each call, and onSliderProgress routes into notifyProgress.
 */
package app.slider;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.litao.slider.NiftySlider;

import kotlin.jvm.internal.Intrinsics;

import base.ViewModelScopes;

import widget.SliderComponent;

public final class SliderProgressPainter extends ViewModelScopes {
    public static final int[] GRADIENT_COLORS = {
            0xFF7EEEB2,
            0xFF89E0F5,
            0xFF5BC6D4
    };
    public ProgressListener progressListener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public final int[] gradientColors = GRADIENT_COLORS;
    /** Kotlin's companion of this class (its constant lives above as a static field). */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }


    public SliderProgressPainter(NiftySlider slider) {

        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void notifyProgress(NiftySlider slider, float progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(slider, "slider");
        ProgressListener l = progressListener;
        if (l != null) {
            // Truncates toward zero and scales with integer arithmetic, e.g. progress 42.7 on a
            // 300-pixel track gives 42 and 300*42/100 = 126.
            int p = (int) progress;
            // Position on the track in pixels for the given percentage
            l.onProgressChanged(p, slider.getTrackWidth() * p / 100, fromUser);
        }
    }

    @Override
    public final void drawTrack(SliderComponent component, Canvas canvas, RectF tr) {
        final NiftySlider slider = (NiftySlider) component;
        Intrinsics.checkNotNullParameter(slider, "slider");
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(tr, "trackRect");
        Paint p = paint;

        // Clears the gradient left from the previous draw; otherwise the background would be
        // painted with it.
        p.setShader(null);
        p.setColor(Color.parseColor("#20A0CDC9"));
        RectF backTr = new RectF();
        // Spans x=0 to left+right, which equals the view width when the track is inset equally,
        // e.g. left 20 and right 280 give 300; half-height corner radii make a pill.
        backTr.set(0, tr.top, tr.left + tr.right, tr.bottom);
        canvas.drawRoundRect(backTr, tr.height() / 2, tr.height() / 2, p);


        // The gradient covers only the track's own width and clamps, so fill past that width keeps
        // the last color.
        Shader frontShader = new LinearGradient(0f, 0f, tr.width(), 0f, gradientColors, null, Shader.TileMode.CLAMP);
        p.setShader(frontShader);
        // Restores an opaque color because a shader's output still takes the paint's alpha.
        p.setColor(Color.parseColor("#ffffff"));
        float trackAreaWidth = tr.left + tr.right;
        RectF frontTr = new RectF();
        frontTr.set(0, tr.top, trackAreaWidth * slider.valueToFraction(slider.currentValue), tr.bottom);
        canvas.drawRoundRect(frontTr, tr.height() / 2, tr.height() / 2, p);
    }

    @Override
    public final void onSliderProgress(SliderComponent component, float progress, boolean fromUser) {
        notifyProgress((NiftySlider) component, progress, fromUser);
    }

    @Override
    public final void drawTicks(SliderComponent component, Canvas canvas, RectF tr) {
        // Draws no tick marks; only the non-null checks run.
        Intrinsics.checkNotNullParameter((NiftySlider) component, "slider");
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(tr, "trackRect");
    }

    public interface ProgressListener {
        void onProgressChanged(int progress, int posPixel, boolean fromUser);
    }

}
