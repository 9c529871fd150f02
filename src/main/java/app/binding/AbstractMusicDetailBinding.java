/*
 * Base binding for the music detail screen: a ScrollView root holding a ProgressSeekView and five
 * SliderView instances, plus the MusicDetailFragment given through setFragment. The static inflate
 * method builds the binding from the music_detail_fragment layout through DataBindingUtil, which
 * picks the concrete subclass. The cast assumes that this layout always yields this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almefen.spliter.ai.R;
import com.almefen.spliter.ai.fragment.MusicDetailFragment;
import com.almefen.spliter.ai.view.ProgressSeekView;
import com.almefen.spliter.ai.view.SliderView;

public abstract class AbstractMusicDetailBinding extends ViewDataBinding {
    public final ScrollView scrollView;
    public final ProgressSeekView progressSeekView;
    public final SliderView firstSlider;
    public final SliderView secondSlider;
    public final SliderView thirdSlider;
    public final SliderView fourthSlider;
    public final SliderView fifthSlider;
    public static final int defaultIndex = 0;

    public MusicDetailFragment fragment;

    /**
     * The second-to-last argument, sourceSlider, is stored as fourthSlider, so the five slider
     * fields keep first-to-fifth order.
     */
    public AbstractMusicDetailBinding(Object obj, View view, ScrollView mainLayout, ProgressSeekView progressSeekView, SliderView firstSlider, SliderView secondSlider, SliderView thirdSlider, SliderView sourceSlider, SliderView fifthSlider) {
        super(10, view, obj);
        this.scrollView = mainLayout;
        this.progressSeekView = progressSeekView;
        this.firstSlider = firstSlider;
        this.secondSlider = secondSlider;
        this.thirdSlider = thirdSlider;
        this.fourthSlider = sourceSlider;
        this.fifthSlider = fifthSlider;
    }

    public abstract void setFragment(MusicDetailFragment value);

    /** Inflates music_detail_fragment (not attached) and returns its binding. */
    public static AbstractMusicDetailBinding inflate(LayoutInflater inflater) {
        return (AbstractMusicDetailBinding) DataBindingUtil.inflate(inflater, R.layout.music_detail_fragment, null, false);
    }
}
