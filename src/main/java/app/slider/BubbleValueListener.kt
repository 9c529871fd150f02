/*
 * Drives a slider's value bubble: each progress change sets the seek text, reports the position to
 * the value listener (the value for user changes, -1 otherwise), shows the bubble and places it
 * beside the thumb.
 */
package app.slider

import android.widget.RelativeLayout
import com.almefen.spliter.ai.view.SliderView

class BubbleValueListener(val slider: SliderView, val offset: Int) : SliderProgressPainter.ProgressListener {
    val bubbleEnabled = true
    val hideBubble = Runnable { slider.hide.value = true }

    override fun onProgressChanged(value: Int, position: Int, fromUser: Boolean) {
        slider.seek.value = value.toString()
        if (!fromUser) {
            slider.valueChangeListener?.onValueChanged(position, -1)
        } else {
            slider.valueChangeListener?.onValueChanged(position, value)
            slider.hide.value = false
        }
        if (bubbleEnabled) {
            // Dropping the pending hide first restarts the one-second timer, so the bubble hides
            // only after changes stop.
            slider.handler?.run { removeCallbacks(hideBubble) }
            slider.handler?.postDelayed(hideBubble, 1000)
            val params = slider.binding.titleView.layoutParams as RelativeLayout.LayoutParams
            // Example: position 300 and width 80 give margin 200, left of the thumb.
            params.marginStart = position - slider.binding.titleView.measuredWidth - 20
            // Not enough room on the left of the thumb: place the bubble on its right
            if (params.marginStart < 0) {
                params.marginStart = position + offset + 20
            }
            slider.binding.titleView.layoutParams = params
        }
    }
}
