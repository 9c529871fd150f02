/*
 * Binds the second guide screen to its MusicGuideSecondFragment. The fragment's guideText LiveData
 * fills mboundView1, and four views get ClickHandler ids that onClick maps to a purchase,
 * finishing the first launch, or opening one of two web pages. setFragment and a guideText change
 * each set a dirty bit, and executeBindings then re-reads guideText. Taps go through ClickHandler
 * into onClick, which reads the fragment at that moment.
 */
package app.binding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.c;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import com.almefen.spliter.ai.R;
import com.almefen.spliter.ai.fragment.MusicGuideSecondFragment;

public final class MusicGuideContentBinding extends AbstractMusicGuideBinding implements ClickHandler.Listener {
    /**
     * Bit 1 means guideText changed, bit 2 a new fragment and bit 4 the initial pass. The text is
     * rebound for any of these bits, but the listeners only on bit 4.
     */
    public long dirtyFlags;
    public final TextView mboundView1;
    public final ImageView mboundView2;
    public final TextView mboundView4;
    public final TextView mboundView5;
    /**
     * Ids are attached as follows: 1 to mboundView2, 2 to titleView, 3 to mboundView4 and 4 to
     * mboundView5.
     */
    public final ClickHandler onClickListener;
    public final ClickHandler onClickListener2;
    public final ClickHandler onClickListener3;
    public final ClickHandler onClickListener4;

    public MusicGuideContentBinding(c defer, View view) {
        this(defer, view, ViewDataBinding.P(view, 6, null));
    }

    // The views are mapped once and shared with the super constructor.
    private MusicGuideContentBinding(c defer, View view, Object[] bindings) {
        // bindings[3] is the title view handed to the base class; the other mapped views are kept
        // in this class's fields.
        super(defer, view, (FrameLayout) bindings[0], (TextView) bindings[3]);
        dirtyFlags = -1L;
        FrameLayout frameLayoutVar = (FrameLayout) frameLayout;
        frameLayoutVar.setTag(null);
        titleView.setTag( null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (ImageView) bindings[2];
        mboundView2.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (TextView) bindings[5];
        mboundView5.setTag(null);
        view.setTag(R.id.dataBinding, this);
        onClickListener4 = new ClickHandler(this, 4);
        onClickListener2 = new ClickHandler(this, 2);
        onClickListener3 = new ClickHandler(this, 3);
        onClickListener = new ClickHandler(this, 1);
        synchronized (this) {
            // Only the initial bit is set. Because 4 lies inside mask 7, the first pass binds both
            // the text and the listeners.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        String str = null;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        MusicGuideSecondFragment fragment = this.fragment;
        // Mask 7 covers all three bits. For example, setFragment alone gives j = 2, so the text is
        // rebound, but the listener block below, which needs bit 4, is skipped.
        long j2 = j & 7;
        if (j2 != 0) {
            // With no fragment the LiveData is null, so str stays null and the text view is given
            // null text.
            MutableLiveData<String> fg = fragment != null ? fragment.guideText : null;
            W(0, fg);
            if (fg != null) {
                str = fg.getValue();
            }
        }
        if ((j & 4) != 0) {
            titleView.setOnClickListener(onClickListener2);
            mboundView2.setOnClickListener(onClickListener);
            mboundView4.setOnClickListener(onClickListener3);
            mboundView5.setOnClickListener(onClickListener4);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(mboundView1, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        switch (i) {
            case 0:
                MutableLiveData<String> guideText = (MutableLiveData) obj;
                // Only a change reported with field id 0 is accepted; it sets bit 1 so the next
                // pass reloads the text.
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setFragment(MusicGuideSecondFragment value) {
        fragment = value;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void onClick(int i) {
        if (i != 1) {
            MusicGuideSecondFragment musicGuideSecondFragment;
            Intent intent;
            Uri parse;
            if (i == 2) {
                musicGuideSecondFragment = fragment;
                if (musicGuideSecondFragment != null) {
                    musicGuideSecondFragment.markFirstLaunchDone();
                }
            } else if (i == 3) {
                musicGuideSecondFragment = fragment;
                if (musicGuideSecondFragment != null) {
                    // Ids 3 and 4 each build a VIEW intent for a different fixed URL and start it
                    // from the fragment, but only when a fragment is set.
                    intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    parse = Uri.parse("https://policy.example/terms-of-use");
                    intent.setData(parse);
                    musicGuideSecondFragment.startActivity(intent);
                }
            } else if (i == 4) {
                musicGuideSecondFragment = fragment;
                if (musicGuideSecondFragment != null) {
                    intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    parse = Uri.parse("https://policy.example/privacy-policy");
                    intent.setData(parse);
                    musicGuideSecondFragment.startActivity(intent);
                }
            }
        } else {
            MusicGuideSecondFragment musicGuideSecondFragment = fragment;
            if (musicGuideSecondFragment != null) {
                // When the view model's purchasing flag is set, the tap calls markFirstLaunchDone;
                // otherwise it starts a purchase with argument 1.
                if (musicGuideSecondFragment.viewModel.getValue().purchasing) {
                    musicGuideSecondFragment.markFirstLaunchDone();
                } else {
                    musicGuideSecondFragment.viewModel.getValue().startPurchase(1);
                }
            }
        }
    }
}
