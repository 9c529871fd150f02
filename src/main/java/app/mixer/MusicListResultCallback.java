package app.mixer;

import android.content.Context;
import android.net.Uri;

import app.viewmodel.MainActivityViewModel;
import app.viewmodel.StartVideoGenerate;

import com.almefen.spliter.ai.fragment.MusicDataUiCallbackB;
import com.almefen.spliter.ai.fragment.MusicListFragment;

import common.ViewModelScopes;
import ext.FragmentExtensions;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;

import java.util.Map;

/**
 * One callback class serving two result kinds, chosen by callbackType: 0 expects a Uri, any other
 * value expects a Map.
 */
public final class MusicListResultCallback implements androidx.activity.result.b_2 {
    public final int callbackType;
    public final MusicListFragment fragment;

    public MusicListResultCallback(MusicListFragment musicListFragment, int i) {
        this.callbackType = i;
        this.fragment = musicListFragment;
    }

    @Override
    public void b(Object obj) {
        int callbackType = this.callbackType;
        MusicListFragment fragment = this.fragment;
        switch (callbackType) {
            case 0: {
                Uri uri = (Uri) obj;
                int defaultPosition = MusicListFragment.DEFAULT_POSITION;
                Intrinsics.f(fragment, "this$0");
                // A null Uri does nothing at all.
                if (uri != null) {
                    // progressDialog must be set before a Uri arrives, otherwise this throws.
                    androidx.fragment.app.m_2 progressDialog = fragment.progressDialog;
                    if (progressDialog == null) {
                        Intrinsics.k("dialog");
                        throw null;
                    }
                    progressDialog.V(fragment.h(), Reflection.a(LoadingDialog.class).c());
                    MainActivityViewModel viewModel = fragment.getViewModel();
                    Context context = fragment.L();
                    MusicDataUiCallbackB musicDataUiCallbackB = new MusicDataUiCallbackB(fragment);
                    // getClass() throws NullPointerException at once if getViewModel() returned
                    // null.
                    viewModel.getClass();
                    FragmentExtensions.launch(
                            ViewModelScopes.viewModelScope(viewModel),
                            Dispatchers.b,
                            new StartVideoGenerate(
                                    viewModel, uri, context, musicDataUiCallbackB, null),
                            2);
                    return;
                }
                return;
            }
            default: {
                Map map = (Map) obj;
                int defaultPosition = MusicListFragment.DEFAULT_POSITION;
                Intrinsics.f(fragment, "this$0");
                // The map contents are never inspected; the storage permission request runs with
                // false whatever was granted.
                fragment.requestStoragePermission(false);
                return;
            }
        }
    }
}
