/*
 * Starts a chain of slider calls on the detail fragment: invoke calls setValueWithNoAnimated on
 * secondSlider, passing a new ObserveProgressAction as the argument. Each later step does the same
 * for thirdSlider, fourthSlider and fifthSlider, ending with EmptyAction. When each next step runs
 * is decided by setValueWithNoAnimated.
 */
package app.mixer;

import app.binding.AbstractMusicDetailBinding;

import com.almefen.spliter.ai.fragment.MusicDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ObserveTitleAction extends Lambda implements Function0 {

    public final MusicDetailFragment fragment;

    public ObserveTitleAction(MusicDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        MusicDetailFragment musicDetailFragment = this.fragment;
        AbstractMusicDetailBinding abstractMusicDetailBinding = musicDetailFragment.binding;
        // binding is lateinit on the fragment; while it is unset, invoke throws
        // UninitializedPropertyAccessException and no slider is touched.
        if (abstractMusicDetailBinding != null) {
            ObserveProgressAction observeProgressAction =
                    new ObserveProgressAction(musicDetailFragment);

            abstractMusicDetailBinding.secondSlider.setValueWithNoAnimated(observeProgressAction);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
