/*
 * The last step of the slider chain: invoke calls setValueWithNoAnimated on fifthSlider with the
 * shared EmptyAction, so no further step is built. If the fragment's lateinit binding is unset, it
 * throws UninitializedPropertyAccessException instead.
 */
package app.mixer;

import app.binding.AbstractMusicDetailBinding;

import com.almefen.spliter.ai.fragment.MusicDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ObserveEmptyAction extends Lambda implements Function0 {

    public final MusicDetailFragment fragment;

    public ObserveEmptyAction(MusicDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        AbstractMusicDetailBinding mBinding2 = fragment.binding;
        if (mBinding2 != null) {
            EmptyAction emptyAction = EmptyAction.INSTANCE;

            mBinding2.fifthSlider.setValueWithNoAnimated(emptyAction);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
