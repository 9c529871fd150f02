/*
 * Zero-argument function that looks up MusicRepository in the Koin scope tied to the given
 * ComponentCallbacks, with no qualifier and no parameters, and returns it; RenameDialogFragment
 * wraps it in a lazy so the lookup is deferred.
 */
package app.mixer;

import android.content.ComponentCallbacks;

import app.billing.MusicRepository;

public final class MusicServiceProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentCallbacks callbacks;

    public MusicServiceProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MusicRepository.class), null, null);
    }
}
