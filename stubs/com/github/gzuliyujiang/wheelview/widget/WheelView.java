// Stand-in for AndroidPicker's WheelView (library com.github.gzuliyujiang.wheelview, not served
// here), written from the app's callers: a vertical wheel of strings; dragging scrolls it, release
// snaps to the nearest item, which becomes the selection and is reported to the listener.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.almefen.spliter.ai.R;

import java.util.ArrayList;
import java.util.List;

import wheel.WheelChangeListener;

public class WheelView extends View {
    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int visibleItemCount;
    private final float textSize;
    private final int textColor;
    private final int textColorSelected;
    private final int itemHeight;
    private WheelChangeListener listener;
    private int selected;
    private float scrollOffset;
    private float lastY;
    private boolean scrolling;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelView);
        visibleItemCount = Math.max(1, a.getInt(R.styleable.WheelView_wheel_visibleItemCount, 5));
        textSize = a.getDimension(R.styleable.WheelView_wheel_itemTextSize, 18 * density);
        textColor = a.getColor(R.styleable.WheelView_wheel_itemTextColor, Color.GRAY);
        textColorSelected = a.getColor(R.styleable.WheelView_wheel_itemTextColorSelected, Color.BLACK);
        itemHeight = (int) (textSize + a.getDimension(R.styleable.WheelView_wheel_itemSpace, 16 * density));
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
    }

    public void setData(List<?> data) {
        items.clear();
        for (Object item : data) {
            items.add(String.valueOf(item));
        }
        selected = Math.max(0, Math.min(selected, items.size() - 1));
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    /** Selects the item equal to value (compared as text), without reporting it. */
    public void setDefaultValue(Object value) {
        int index = items.indexOf(String.valueOf(value));
        if (index >= 0) {
            selected = index;
            scrollOffset = 0;
            invalidate();
        }
    }

    public void setOnWheelChangedListener(WheelChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItemCount + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * Draws flat text in a straight column and skips indexes past either end, so this stub has no
     * curved or cyclic display, both of which the AndroidPicker wheel offers.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float baseline = (paint.descent() + paint.ascent()) / 2f;
        int half = visibleItemCount / 2 + 1;
        for (int i = selected - half; i <= selected + half; i++) {
            if (i < 0 || i >= items.size()) {
                continue;
            }
            float y = cy + (i - selected) * itemHeight - scrollOffset;
            paint.setColor(i == selected && scrollOffset == 0 ? textColorSelected : textColor);
            canvas.drawText(items.get(i), cx, y - baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    if (listener != null) {
                        listener.onScrollStarted();
                    }
                }
                scrollOffset += lastY - event.getY();
                lastY = event.getY();
                float min = -selected * itemHeight;
                float max = (items.size() - 1 - selected) * itemHeight;
                scrollOffset = Math.max(min, Math.min(max, scrollOffset));
                if (listener != null) {
                    listener.onWheelScrolled(this, (int) scrollOffset);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    // Release snaps straight to the nearest item and stops there. The
                    // AndroidPicker wheel flings with the touch's velocity before it settles, but
                    // this stub has no momentum.
                    int target = selected + Math.round(scrollOffset / itemHeight);
                    target = Math.max(0, Math.min(items.size() - 1, target));
                    boolean changed = target != selected;
                    selected = target;
                    scrollOffset = 0;
                    invalidate();
                    if (listener != null) {
                        if (changed) {
                            listener.onItemSelected(this, selected);
                        }
                        listener.onScrollFinished();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
