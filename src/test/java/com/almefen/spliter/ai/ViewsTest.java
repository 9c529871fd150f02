/*
 * Robolectric tests for the mixer's SliderView and the ProgressSeekView, driven by simulated
 * touches and programmatic values. show() hosts a view 424 px wide in a plain Activity, marks the
 * window visible and idles the looper. drag() then presses, moves and releases at a fraction of
 * the slider's track. The tests check the values and positions the listeners receive, and when the
 * value bubble shows and hides. They also check that a programmatic reset reports -1 and runs its
 * follow-up step later, and that the seek view tells user changes from set ones.
 */
package com.almefen.spliter.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.almefen.spliter.ai.view.ProgressSeekView;
import com.almefen.spliter.ai.view.SliderView;
import com.litao.slider.NiftySlider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The mixer's and guide's custom views on the NiftySlider stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    /**
     * JUnit makes a new test instance per method, so each test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private <T extends View> T show(T view) {
        FrameLayout root = new FrameLayout(activity);
        // A fixed width keeps the track width the same on every run; the height wraps the view's
        // content.
        root.addView(view, new FrameLayout.LayoutParams(424, FrameLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        // Robolectric (sdk 35) leaves the window app-invisible, so views never see a visible window;
        // show it as a device would.
        Object viewRoot = ReflectionHelpers.callInstanceMethod(root, "getViewRootImpl");
        ReflectionHelpers.callInstanceMethod(viewRoot, "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        // Idling runs the layout pass and any posted work, so getHeight() and the track width are
        // real before a test touches the view.
        ShadowLooper.idleMainLooper();
        return view;
    }

    /** Drags the slider's thumb to the given fraction of its track, through the view that holds it. */
    private static void drag(View target, NiftySlider slider, float fraction) {
        // The track starts one thumb radius in from the left edge; for example, with radius 10 and
        // track width 400, a fraction of 0.5 gives x = 10 + 200 = 210.
        float x = slider.getThumbRadius() + slider.getTrackWidth() * fraction;
        float y = slider.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // All three events share one time and one point, so the move does not shift the value and
        // a drag yields a single reported change.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
            target.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void dragReportsValueThroughSliderViewListener() {
        SliderView view = show(new SliderView(activity, null));
        List<int[]> changes = new ArrayList<>();
        view.setValueChangeListener((position, value) -> changes.add(new int[] {position, value}));
        NiftySlider slider = view.binding.niftySlider;

        drag(view, slider, 0.5f);

        assertEquals(1, changes.size());
        // The listener's first argument is the pixel offset along the track and the second is the
        // value, here 50 at the midpoint.
        assertEquals(slider.getTrackWidth() / 2, changes.get(0)[0]);
        assertEquals(50, changes.get(0)[1]);
        assertEquals(50f, view.getValue(), 0.01f);
        // The value bubble shows the value while dragging and hides one second later.
        ShadowLooper.idleMainLooper();
        assertEquals("50", view.binding.titleView.getText().toString());
        assertEquals(View.VISIBLE, view.binding.titleView.getVisibility());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(View.INVISIBLE, view.binding.titleView.getVisibility());
    }

    @Test
    public void resetJumpsToFullVolumeAsProgrammaticChangeThenRunsNextStep() {
        SliderView view = show(new SliderView(activity, null));
        List<int[]> changes = new ArrayList<>();
        view.setValueChangeListener((position, value) -> changes.add(new int[] {position, value}));
        boolean[] next = {false};

        // The callback is a Kotlin function type returning Unit, so the Java lambda must return
        // Unit.INSTANCE.
        view.setValueWithNoAnimated(() -> {
            next[0] = true;
            return kotlin.Unit.INSTANCE;
        });

        assertEquals(100f, view.getValue(), 0f);
        // Programmatic changes report -1, which the volume listeners ignore.
        assertEquals(-1, changes.get(changes.size() - 1)[1]);
        assertFalse(next[0]);
        // The follow-up step is posted with a delay rather than run at once; 50 ms of looper time
        // is enough for it to run.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertTrue(next[0]);
    }

    @Test
    public void seekBarReportsFractionsAndWhetherTheUserMovedIt() {
        ProgressSeekView view = show(new ProgressSeekView(activity, null));
        List<Object[]> changes = new ArrayList<>();
        view.setValueChangeListener((value, fromUser) -> changes.add(new Object[] {value, fromUser}));

        drag(view, view.binding.slider, 0.25f);
        // The drag produces a user change and setValue a programmatic one. The 500 ms idle lets
        // any value animation settle before the last report is read.
        view.setValue(0.75f);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        assertEquals(0.25, (double) changes.get(0)[0], 0.001);
        assertEquals(true, changes.get(0)[1]);
        Object[] last = changes.get(changes.size() - 1);
        assertEquals(0.75, (double) last[0], 0.001);
        assertEquals(false, last[1]);
    }
}
