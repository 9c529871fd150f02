package app.mixer;

import android.content.ComponentCallbacks;

import app.billing.MusicRepository;

/**
 * Supplies a MusicRepository for a component on demand.
 */
public final class MusicServiceProvider extends f8.i_2 implements e8.a_2 {
    public final ComponentCallbacks callbacks;

    public MusicServiceProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object a() {
        return v5.b_2.n(this.callbacks).a(null, f8.p_2.a(MusicRepository.class), null);
    }
}
