/*
 * The second step of the slider chain: invoke calls setValueWithNoAnimated on thirdSlider and
 * passes a new ObservePlayStateAction for the same fragment, which moves on to fourthSlider. The
 * successor is created only when this step runs.
 */
package app.mixer;

import app.binding.AbstractMusicDetailBinding;

import com.almefen.spliter.ai.fragment.MusicDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ObserveProgressAction extends Lambda implements Function0 {

    public final MusicDetailFragment fragment;

    public ObserveProgressAction(MusicDetailFragment fragment) {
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
            ObservePlayStateAction observePlayStateAction =
                    new ObservePlayStateAction(musicDetailFragment);

            abstractMusicDetailBinding.thirdSlider.setValueWithNoAnimated(observePlayStateAction);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
