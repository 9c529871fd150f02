package extensions

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Listens for a fragment result on fragment's childFragmentManager: the dialogs a screen shows go
 * on that manager, and their results (setFragmentResult, posted on the dialog's
 * parentFragmentManager) arrive there.
 */
fun setFragmentResultListener(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Unit) {
    fragment.childFragmentManager.setFragmentResultListener(requestKey, fragment) { key, bundle ->
        listener(key, bundle)
    }
}
