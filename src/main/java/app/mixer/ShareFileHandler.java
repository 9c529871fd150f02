/*
 * Runs with the path of a finished file: it closes the fragment's loading dialog and opens the
 * system share chooser for that file as audio. The file is shared through FileProvider as a
 * content Uri, not as a raw path.
 */
package app.mixer;

import android.content.Intent;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.almefen.spliter.ai.fragment.MusicDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class ShareFileHandler extends Lambda implements Function1 {

    public final MusicDetailFragment fragment;

    public ShareFileHandler(MusicDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        String path = (String) obj;
        Intrinsics.checkNotNullParameter(path, "it");
        Log.e("TAG", path);
        androidx.fragment.app.DialogFragment dialog = fragment.loadingDialog;
        // loadingDialog is lateinit on the fragment; if it is unset, the share is abandoned with
        // UninitializedPropertyAccessException before any intent is built.
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
            throw null;
        }
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        FragmentActivity activity = fragment.requireActivity();
        // The authority is the package name plus ".fileprovider" and must match a FileProvider
        // declared in the manifest. getUriForFile throws IllegalArgumentException for a file
        // outside that provider's configured paths.
        String packageName = fragment.requireActivity().getPackageName();
        // createChooser always shows the picker, even if a default app exists for ACTION_SEND; its
        // second argument is the chooser title.
        fragment.startActivity(
                Intent.createChooser(
                        intent.putExtra(
                                        "android.intent.extra.STREAM",
                                        FileProvider.getUriForFile(
                                                        activity,
                                                        packageName + ".fileprovider",
                                                        new File(path)))
                                .setType("audio/*"),
                        "Share it to your friends now! https://play.google.com/store/apps/details?id=com.example.app"));
        return Unit.INSTANCE;
    }
}
