package app.mixer

import android.view.HapticFeedbackConstants
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

/**
 * Base of every dialog: its style, and a Float sent to the fragment that showed it (the listener
 * side is BaseFragment.setFloatResultListener).
 */
open class BaseDialogFragment : DialogFragment() {

    /** The dialog's style: setStyle(STYLE_NORMAL, style). */
    fun setNormalStyle(style: Int) {
        setStyle(STYLE_NORMAL, style)
    }

    /** Sends value as the result key, under the bundle key of the same name. */
    fun updateValue(value: Float, key: String) {
        setFragmentResult(key, bundleOf(key to value))
    }

    /** A tick of haptic feedback when a picker settles. */
    fun performTickFeedback() {
        view?.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
    }
}
