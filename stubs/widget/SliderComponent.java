// Stand-in for NiftySlider's slider base view (library com.litao.slider, not served here), under the
// name its callers use (widget.SliderComponent). Written from the app's callers: a horizontal slider
// with a value range, a round thumb, touch dragging and value-change reports.
package widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.almefen.spliter.ai.R;

public abstract class SliderComponent extends View {
    public float valueFrom;
    public float valueTo;
    public float currentValue;
    protected int thumbRadius;
    protected int trackHeight;
    protected int trackWidth;
    protected boolean dragging;
    private ValueAnimator animator;
    private final RectF trackRect = new RectF();

    public SliderComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NiftySlider);
        valueFrom = a.getFloat(R.styleable.NiftySlider_android_valueFrom, 0f);
        valueTo = a.getFloat(R.styleable.NiftySlider_android_valueTo, 1f);
        currentValue = clamp(a.getFloat(R.styleable.NiftySlider_android_value, valueFrom));
        thumbRadius = a.getDimensionPixelSize(R.styleable.NiftySlider_thumbRadius, (int) (10 * density));
        trackHeight = a.getDimensionPixelSize(R.styleable.NiftySlider_trackHeight, (int) (6 * density));
        a.recycle();
    }

    /** Called after every change of the value; fromUser is true for touch drags. */
    protected abstract void onValueChanged(float value, boolean fromUser);

    /** Draws the track in trackRect (left/right = the thumb centre's range). */
    protected abstract void drawTrack(Canvas canvas, RectF trackRect);

    /** Draws the thumb centred at (cx, cy). */
    protected abstract void drawThumb(Canvas canvas, float cx, float cy);

    public float getValue() {
        return currentValue;
    }

    public int getThumbRadius() {
        return thumbRadius;
    }

    public int getTrackWidth() {
        return trackWidth;
    }

    /** The value's position in the range, 0 at valueFrom and 1 at valueTo. */
    public float valueToFraction(float value) {
        return valueTo == valueFrom ? 0f : (value - valueFrom) / (valueTo - valueFrom);
    }

    /** Sets the value (ignored while the user drags), animated or at once; reports fromUser=false. */
    public void r(float value, boolean animated) {
        if (dragging) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        float target = clamp(value);
        if (!animated) {
            setCurrent(target, false);
            return;
        }
        animator = ValueAnimator.ofFloat(currentValue, target);
        animator.setDuration(200L);
        animator.addUpdateListener(va -> setCurrent((Float) va.getAnimatedValue(), false));
        animator.start();
    }

    private float clamp(float value) {
        return Math.max(Math.min(valueFrom, valueTo), Math.min(Math.max(valueFrom, valueTo), value));
    }

    private void setCurrent(float value, boolean fromUser) {
        if (value == currentValue) {
            return;
        }
        currentValue = value;
        invalidate();
        onValueChanged(value, fromUser);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = Math.max(2 * thumbRadius, trackHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        trackWidth = Math.max(0, w - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + thumbRadius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        trackRect.set(left, cy - trackHeight / 2f, left + trackWidth, cy + trackHeight / 2f);
        drawTrack(canvas, trackRect);
        drawThumb(canvas, left + trackWidth * valueToFraction(currentValue), cy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || trackWidth <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    animator.cancel();
                }
                dragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
        float fraction = (event.getX() - getPaddingLeft() - thumbRadius) / trackWidth;
        fraction = Math.max(0f, Math.min(1f, fraction));
        setCurrent(valueFrom + fraction * (valueTo - valueFrom), true);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            dragging = false;
        }
        return true;
    }
}
