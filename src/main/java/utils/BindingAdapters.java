package utils;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toast helper.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Shows message as a short toast. */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
