// Stand-in for the wheel-change listener of AndroidPicker's WheelView (library
// com.github.gzuliyujiang.wheelview, not served here), under the name and methods its callers use.
package wheel;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface WheelChangeListener {
    /** The wheel moved by offset pixels from its resting place during a drag. */
    void onWheelScrolled(WheelView view, int offset);

    /** The item at position became the selected one after a scroll. */
    void onItemSelected(WheelView view, int position);

    void onScrollStarted();

    void onScrollFinished();
}
