// Stand-in for NiftySlider (library com.litao.slider, not served here), written from the app's
// callers: a slider view whose track drawing and value reports can be handed to an effect
// (base.ViewModelScopes), with an optional custom thumb drawable and a value-change listener.
package com.litao.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import base.ViewModelScopes;
import widget.SliderComponent;

public class NiftySlider extends SliderComponent {
    /** Value-change listener: the slider, its new value, and whether a user drag made the change. */
    public interface c {
        void a(NiftySlider slider, float value, boolean fromUser);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewModelScopes effect;
    private Drawable thumbDrawable;
    private c valueChangeListener;

    public NiftySlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEffect(ViewModelScopes effect) {
        this.effect = effect;
        invalidate();
    }

    public void setThumbCustomDrawable(Drawable drawable) {
        this.thumbDrawable = drawable;
        invalidate();
    }

    public void setOnValueChangeListener(c listener) {
        this.valueChangeListener = listener;
    }

    @Override
    protected void onValueChanged(float value, boolean fromUser) {
        if (effect != null) {
            effect.onSliderProgress(this, value, fromUser);
        }
        if (valueChangeListener != null) {
            valueChangeListener.a(this, value, fromUser);
        }
    }

    @Override
    protected void drawTrack(Canvas canvas, RectF trackRect) {
        if (effect != null) {
            effect.drawTrack(this, canvas, trackRect);
            effect.drawTicks(this, canvas, trackRect);
            return;
        }
        float r = trackRect.height() / 2;
        paint.setColor(Color.LTGRAY);
        canvas.drawRoundRect(trackRect, r, r, paint);
        paint.setColor(Color.rgb(0x5B, 0xC6, 0xD4));
        RectF active = new RectF(trackRect);
        active.right = trackRect.left + trackRect.width() * valueToFraction(currentValue);
        canvas.drawRoundRect(active, r, r, paint);
    }

    @Override
    protected void drawThumb(Canvas canvas, float cx, float cy) {
        if (thumbDrawable != null) {
            thumbDrawable.setBounds((int) (cx - thumbRadius), (int) (cy - thumbRadius),
                    (int) (cx + thumbRadius), (int) (cy + thumbRadius));
            thumbDrawable.draw(canvas);
            return;
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, thumbRadius, paint);
    }
}
