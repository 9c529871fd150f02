/*
 * Draws the same pill-shaped gradient track as the progress painter, but with a different
 * background color and no progress reporting. One Paint is switched from plain color to gradient
 * shader on every drawTrack call, and drawTicks draws nothing.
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

public final class TranslucentTrackPainter extends ViewModelScopes {
    public static final int[] GRADIENT_COLORS = {
            0xFF7EEEB2,
            0xFF89E0F5,
            0xFF5BC6D4
    };

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    /**
     * Refers to the shared static array, not a copy, so changing it affects every instance.
     */
    public final int[] gradientColors = GRADIENT_COLORS;
    /** Kotlin's companion of this class (its constant lives above as a static field). */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }



    public TranslucentTrackPainter(NiftySlider slider) {

        paint.setStyle(Paint.Style.FILL);
    }



    @Override
    public final void drawTrack(SliderComponent component, Canvas canvas, RectF tr) {
        final NiftySlider slider = (NiftySlider) component;
        Intrinsics.checkNotNullParameter(slider, "slider");
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(tr, "trackRect");
        Paint p = paint;

        // Drops the previous call's shader so the background uses the plain color.
        p.setShader(null);
        p.setColor(Color.parseColor("#30ffffff"));
        RectF backTr = new RectF();
        backTr.set(0, tr.top, tr.left + tr.right, tr.bottom);
        canvas.drawRoundRect(backTr, tr.height() / 2, tr.height() / 2, p);


        // Gradient spans only the track width and clamps beyond it.
        Shader frontShader = new LinearGradient(0f, 0f, tr.width(), 0f, gradientColors, null, Shader.TileMode.CLAMP);
        p.setShader(frontShader);
        // Opaque color keeps the gradient at full alpha.
        p.setColor(Color.parseColor("#ffffff"));
        float trackAreaWidth = tr.left + tr.right;
        RectF frontTr = new RectF();
        // Fill ends at the full span times the value fraction, e.g. span 300 and fraction 0.25 end
        // it at x=75.
        frontTr.set(0, tr.top, trackAreaWidth * slider.valueToFraction(slider.currentValue), tr.bottom);
        canvas.drawRoundRect(frontTr, tr.height() / 2, tr.height() / 2, p);
    }

    @Override
    public final void drawTicks(SliderComponent component, Canvas canvas, RectF tr) {
        Intrinsics.checkNotNullParameter((NiftySlider) component, "slider");
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(tr, "trackRect");
    }

}
