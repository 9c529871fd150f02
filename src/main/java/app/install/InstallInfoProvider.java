/*
 * Keeps no state: class loading constructs and discards a tagged t_2, and the constructor reads
 * the package name without storing it.
 */
package app.install;

import android.content.Context;

import androidx.lifecycle.t_2;

public final class InstallInfoProvider {
    static {
        new t_2("SplitInstallInfoProvider");
    }

    public InstallInfoProvider(Context context) {
        context.getPackageName();
    }
}
