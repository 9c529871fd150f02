/*
 * Declares the view holder for the music guide screen. It keeps final references to a root frame,
 * four slider views and one image view, plus a settable reference to the guide fragment, and
 * leaves binding that fragment to a subclass. Callers get an instance through inflate, which
 * builds the layout without a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almefen.spliter.ai.R;
import com.almefen.spliter.ai.fragment.MusicGuideFragment;
import com.almefen.spliter.ai.view.SliderView;

public abstract class MusicGuideBinding extends ViewDataBinding {

    public static final int ZERO_INDEX = 0;

    public final FrameLayout rootLayout;
    public final SliderView sliderOne;
    public final SliderView sliderTwo;
    public final ImageView imageView;
    public final SliderView sliderThree;
    public final SliderView sliderFour;
    public MusicGuideFragment guideFragment;

    public MusicGuideBinding(Object bindingComponent, View root, FrameLayout rootLayout,
                                SliderView sliderOne, SliderView sliderTwo, ImageView imageView, SliderView sliderThree,
                                SliderView sliderFour) {
        super(2, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.sliderOne = sliderOne;
        this.sliderTwo = sliderTwo;
        this.imageView = imageView;
        this.sliderThree = sliderThree;
        this.sliderFour = sliderFour;

    }

    public abstract void setFragment(MusicGuideFragment guideFragment);

    /** With setFragment, lets Kotlin callers write binding.fragment = this. */
    public abstract MusicGuideFragment getFragment();

    /**
     * A null parent with attach set to false returns a detached view tree, so the caller must add
     * the binding's root to a container itself. The cast assumes the layout's binding is of this
     * type.
     */
    public static MusicGuideBinding inflate(LayoutInflater inflater) {
        return (MusicGuideBinding) DataBindingUtil.inflate(inflater, R.layout.music_guide_fragment, null, false);
    }

}
