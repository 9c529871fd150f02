/*
 * Base binding for the second guide screen. It exposes the FrameLayout root and the tappable title
 * TextView, and holds the MusicGuideSecondFragment that the subclass reads for guide text and tap
 * actions.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.almefen.spliter.ai.fragment.MusicGuideSecondFragment;

public abstract class AbstractMusicGuideBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final TextView titleView;
    public static final int defaultIndex = 0;

    public MusicGuideSecondFragment fragment;

    public AbstractMusicGuideBinding(Object obj, View view, FrameLayout mainLayout, TextView titleLay) {
        super(1, view, obj);
        this.frameLayout = mainLayout;
        this.titleView = titleLay;
    }

    public abstract void setFragment(MusicGuideSecondFragment value);
}
