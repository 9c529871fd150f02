/*
 * Handles several activity-result outcomes for the music list fragment in one class, picking the
 * branch by a type number given at construction. Types 0 and 2 take a picked Uri, show the
 * fragment's loading dialog, and start a generation job in the ViewModel's scope on the IO
 * dispatcher, with a callback that refers back to the fragment. Every other type asks for storage
 * permission again.
 */
package app.mixer;

import android.content.Context;
import android.net.Uri;

import app.viewmodel.MainActivityViewModel;
import app.viewmodel.StartAudioGenerate;
import app.viewmodel.StartVideoGenerate;

import com.almefen.spliter.ai.fragment.MusicDataUiCallbackA;
import com.almefen.spliter.ai.fragment.MusicDataUiCallbackB;
import com.almefen.spliter.ai.fragment.MusicListFragment;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;

import java.util.Map;

public final class MusicListResultCallback implements androidx.activity.result.ActivityResultCallback<Object> {
    /**
     * 0 selects StartVideoGenerate and 2 selects StartAudioGenerate; any other value, including 1,
     * falls into the permission branch.
     */
    public final int callbackType;
    public final MusicListFragment fragment;

    public MusicListResultCallback(MusicListFragment musicListFragment, int i) {
        this.callbackType = i;
        this.fragment = musicListFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        int callbackType = this.callbackType;
        MusicListFragment fragment = this.fragment;
        switch (callbackType) {
            case 0: {
                Uri uri = (Uri) obj;
                int defaultPosition = MusicListFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null Uri means nothing was picked, so no dialog is shown and no job is
                // started.
                if (uri != null) {
                    // dialog is a lateinit property of the fragment, so reading it before
                    // assignment throws UninitializedPropertyAccessException.
                    LoadingDialogFragment progressDialog = fragment.dialog;
                    if (progressDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    // The loading dialog is shown before the launch, so it is already up while the
                    // job runs on a background thread.
                    progressDialog.show(fragment.getChildFragmentManager(), LoadingDialogFragment.class.getSimpleName());
                    MainActivityViewModel viewModel = fragment.getViewModel();
                    Context context = fragment.requireContext();
                    MusicDataUiCallbackB musicDataUiCallbackB = new MusicDataUiCallbackB(fragment);
                    viewModel.getClass();
                    // viewModelScope ties the job to the ViewModel, so clearing the ViewModel
                    // cancels it, and Dispatchers.IO keeps the work off the main thread.
                    BuildersKt.launch(
                            ViewModelKt.getViewModelScope(viewModel),
                            Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            new StartVideoGenerate(
                                    viewModel, uri, context, musicDataUiCallbackB, null));
                    return;
                }
                return;
            }
            // 2: the audio picker's Uri, the same way through StartAudioGenerate.
            case 2: {
                Uri uri = (Uri) obj;
                if (uri != null) {
                    fragment.dialog.show(fragment.getChildFragmentManager(), LoadingDialogFragment.class.getSimpleName());
                    MainActivityViewModel viewModel = fragment.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            new StartAudioGenerate(viewModel, uri, fragment.requireContext(), new MusicDataUiCallbackA(fragment), null));
                }
                return;
            }
            default: {
                Map map = (Map) obj;
                int defaultPosition = MusicListFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The result value is not inspected; the fragment calls requestStoragePermission
                // with false every time.
                fragment.requestStoragePermission(false);
                return;
            }
        }
    }
}
