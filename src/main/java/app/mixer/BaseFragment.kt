package app.mixer

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModel
import app.billing.MusicRepository
import extensions.setFragmentResultListener
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.BindingAdapters

/**
 * Base of every screen: navigation by destination id, the shared song and preference store, the
 * view model's toast and close events, and float results from the dialogs this screen shows on
 * its child FragmentManager.
 */
open class BaseFragment : androidx.fragment.app.Fragment() {

    /** The screen's view model, whose events this base shows; null when the screen has none. */
    open fun provideViewModel(): BaseViewModel? = getBaseViewModel()

    /** The same hook under the name the list screen overrides. */
    open fun getBaseViewModel(): BaseViewModel? = null

    /** The view model of type T from Koin, owned by this fragment. */
    inline fun <reified T : ViewModel> lazyViewModel(): Lazy<T> = viewModel<T>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        provideViewModel()?.events?.observe(viewLifecycleOwner) { event ->
            when (event) {
                is BaseViewModel.Event.ToastStrEvent -> BindingAdapters.showToast(requireContext(), event.str)
                is BaseViewModel.Event.CloseEvent -> close()
                else -> {}
            }
        }
    }

    fun navigate(id: Int) = findNavController().navigate(id)

    fun navigate(id: Int, args: Bundle) = findNavController().navigate(id, args)

    fun navigateTo(id: Int) = navigate(id)

    fun navigateWithArgs(id: Int, args: Bundle) = navigate(id, args)

    fun navigateUp() = findNavController().navigateUp()

    /**
     * Listens for requestKey on childFragmentManager, where this screen shows its dialogs and their
     * results arrive (as a member it is chosen over fragment-ktx's extension of the same name, which
     * would listen on parentFragmentManager).
     */
    fun setFragmentResultListener(requestKey: String, listener: (String, Bundle) -> Unit) {
        setFragmentResultListener(this, requestKey, listener)
    }

    /** Leaves this screen for the one below it. */
    fun close() {
        navigateUp()
    }

    /** Calls block with the Float that a dialog shown on childFragmentManager sends under key. */
    fun setFloatResultListener(key: String, block: (Float) -> Unit) {
        setFragmentResultListener(this, key) { _, bundle -> block(bundle.getFloat(key)) }
    }

    /** The app's song list and preferences (one store, from Koin). */
    fun getPreferenceStore(): MusicRepository = get()

    /** The same store, under the name the list screen uses. */
    fun getRepository(): MusicRepository = getPreferenceStore()

    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()
}
