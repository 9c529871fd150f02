/*
 * Copies app assets into files and builds storage paths under the app's music directory. copyAsset
 * streams an asset through copyStream in 4096-byte chunks and returns the written File or null.
 * getTempFilePath builds a folder named by the current millisecond under the directory that
 * getMusicDir resolves.
 */
package app.billing;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class FileUtils {
    /**
     * Returns null if opening the asset, creating the target or copying fails. A failure while
     * closing is only printed, and the file is still returned.
     */
    public static final File copyAsset(Context context, String filePath, String targetPath) {
        Intrinsics.checkNotNullParameter(context, "context");
        InputStream inputStream;
        FileOutputStream fileOutputStream;
        File file;
        try {
            inputStream = context.getAssets().open(filePath);
            Intrinsics.checkNotNullExpressionValue(inputStream, "context.assets.open(fileName)");
            file = new File(targetPath);
            fileOutputStream = new FileOutputStream(file);
            copyStream(inputStream, fileOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        try {
            fileOutputStream.close();
            inputStream.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Copies until read returns -1. Neither stream is closed here, so the caller owns both.
     */
    public static void copyStream(InputStream inputStream, FileOutputStream fileOutputStream) throws IOException {
        byte[] buffer = new byte[4096];
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                return;
            } else {
                fileOutputStream.write(buffer, 0, read);
            }
        }
    }

    public static String getMusicDir(Context context) {
        if (context == null) {
            return null;
        }
        File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (externalFilesDir != null && !externalFilesDir.exists()) {
            externalFilesDir.mkdirs();
        }
        // getExternalFilesDir returns null when shared storage is unavailable, so the path falls
        // back to files/external/Music in internal storage. Either directory is created if it is
        // missing.
        if (externalFilesDir == null) {
            externalFilesDir = new File(new File(context.getFilesDir(), "external"), Environment.DIRECTORY_MUSIC);
        }
        if (!externalFilesDir.exists()) {
            externalFilesDir.mkdirs();
        }
        return externalFilesDir.getAbsolutePath();
    }

    public static final String getTempFilePath(Context context, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(context, "context");
        // Each call creates a folder named by the current millisecond, so two calls in the same
        // millisecond share a folder. The result is that folder plus name, and the file itself is
        // not created.
        File file = new File(getMusicDir(context), String.valueOf(System.currentTimeMillis()));
        file.mkdirs();
        String absolutePath = new File(file, name).getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "dir.absolutePath");
        return absolutePath;
    }
}
