/*
 * A launch contract for the system content picker that takes a MIME type string and returns the
 * chosen content Uri, or null when nothing was picked. The MIME array passed to the constructor is
 * sent alongside the input type as further accepted types.
 */
package app.billing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class GetContentContract extends ActivityResultContract<String, Uri> {

    public final String[] mimeTypes;

    public GetContentContract(String[] mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    @Override
    public final Intent createIntent(Context context, String serializable) {
        String input = (String) serializable;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        Intent type = new Intent("android.intent.action.GET_CONTENT")
                .addCategory("android.intent.category.OPENABLE")
                .putExtra("android.intent.extra.MIME_TYPES", mimeTypes)
                .setType(input);
        Intrinsics.checkNotNullExpressionValue(type, "Intent(Intent.ACTION_GET…          .setType(input)");
        return type;
    }

    @Override
    public final ActivityResultContract.SynchronousResult<Uri> getSynchronousResult(Context context, String serializable) {
        String input = (String) serializable;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // Returning null means there is no shortcut result, so the picker is always launched.
        return null;
    }

    @Override
    public final Uri parseResult(int resultCode, Intent intent) {
        boolean ok = false;
        // -1 is Activity.RESULT_OK. A cancel or any other code, or a null intent, yields null.
        if (resultCode == -1) {
            ok = true;
        }
        Intent result = ok ? intent : null;
        Uri uri = result != null ? result.getData() : null;
        return uri;
    }
}
