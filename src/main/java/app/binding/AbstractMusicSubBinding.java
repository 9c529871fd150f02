/*
 * Base binding for a music sub screen with a FrameLayout root and an ImageView passed in as the
 * loading view. setFragment stores the MusicSubFragment for the concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.almefen.spliter.ai.fragment.MusicSubFragment;

public abstract class AbstractMusicSubBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final ImageView imageView;

    public static final int defaultIndex = 0;

    public MusicSubFragment fragment;

    public AbstractMusicSubBinding(Object obj, View view, FrameLayout mainLayout, ImageView loading) {
        super(7, view, obj);
        this.frameLayout = mainLayout;
        this.imageView = loading;
    }

    public abstract void setFragment(MusicSubFragment value);
}
