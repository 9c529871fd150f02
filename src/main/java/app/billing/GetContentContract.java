package app.billing;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;

import java.io.Serializable;

import f8.Intrinsics;

public final class GetContentContract extends b.a_2<String, Uri> {

    public final String[] mimeTypes;

    public GetContentContract(String[] mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    @Override
    public final Intent a(ComponentActivity context, Serializable serializable) {
        String input = (String) serializable;
        Intrinsics.f(context, "context");
        Intrinsics.f(input, "input");
        Intent type = new Intent("android.intent.action.GET_CONTENT")
                .addCategory("android.intent.category.OPENABLE")
                .putExtra("android.intent.extra.MIME_TYPES", mimeTypes)
                .setType(input);
        Intrinsics.e(type, "Intent(Intent.ACTION_GET…          .setType(input)");
        return type;
    }

    @Override
    public final b.a_2.a_3 b(ComponentActivity context, Serializable serializable) {
        String input = (String) serializable;
        Intrinsics.f(context, "context");
        Intrinsics.f(input, "input");
        return null;
    }

    @Override
    public final Object c(Intent intent, int resultCode) {
        boolean ok = false;
        // -1 is Activity.RESULT_OK. Any other code, or a null intent, yields a null Uri.
        if (resultCode == -1) {
            ok = true;
        }
        Intent result = ok ? intent : null;
        Uri uri = result != null ? result.getData() : null;
        return uri;
    }
}
