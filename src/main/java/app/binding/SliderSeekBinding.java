/*
 * Binds a slider row's title TextView to two LiveData values of its SliderView. The hide flag is
 * passed to BindingAdapters.setHide, and the seek string becomes the title text. setSlider and
 * changes to either LiveData set dirty bits. executeBindings then reads the current slider,
 * re-registers each observed LiveData and updates only the parts whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.c;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.litao.slider.NiftySlider;
import com.almefen.spliter.ai.R;
import com.almefen.spliter.ai.view.SliderView;
import ui.BindingAdapters;

public final class SliderSeekBinding extends AbstractSliderBinding {
    /**
     * Maps the bg and nifty_slider view ids to slots 2 and 3 of the bindings array that the
     * constructor reads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means hide changed, 2 seek changed, 4 a new slider and 8 the initial pass.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.nifty_slider, 3);
    }

    public SliderSeekBinding(c defer, View view) {
        this(defer, view, ViewDataBinding.P(view, 4, sViewsWithIds));
    }

    // The views are mapped once and shared with the super constructor.
    private SliderSeekBinding(c defer, View view, Object[] bindings) {
        super(defer, view, (RelativeLayout) bindings[0], (NiftySlider) bindings[3], (TextView) bindings[1]);
        ImageView background = (ImageView) bindings[2];
        dirtyFlags = -1L;
        rootLayout.setTag(null);
        titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 lies in both masks, 0xd and 0xe, so the first pass binds both the hide flag
            // and the text.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        SliderView currentSlider = slider;
        boolean z = false;
        String value = null;
        if ((0xfL & j) != 0L) {
            // 0xd is bits 1, 4 and 8. For example, a seek change alone gives j = 2, so the hide
            // part is skipped and only the text is refreshed below.
            if ((j & 0xdL) != 0) {
                MutableLiveData<Boolean> hide;
                if (currentSlider != null) {
                    hide = currentSlider.getHide();
                } else {
                    hide = null;
                }
                // Observing under local id 0 sends later hide changes to onFieldChange case 0;
                // with no slider, null is passed.
                updateLiveDataRegistration(0, hide);
                // A null LiveData or a null value unboxes to false.
                z = ViewDataBinding.safeUnbox(hide != null ? hide.getValue() : null);
            }
            if ((j & 0xeL) != 0) {
                MutableLiveData<String> seekText;
                if (currentSlider != null) {
                    seekText = currentSlider.getSeek();
                } else {
                    seekText = null;
                }
                updateLiveDataRegistration(1, seekText);
                if (seekText != null) {
                    value = seekText.getValue();
                }
            }
        }
        if ((j & 0xdL) != 0) {
            BindingAdapters.setHide(titleView, z);
        }
        if ((j & 0xeL) != 0) {
            TextViewBindingAdapter.setText(titleView, value);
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
                MutableLiveData<Boolean> hide = (MutableLiveData) obj;
                // Only a change with field id 0 dirties the binding; other ids return false.
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            case 1:
                MutableLiveData<String> seek = (MutableLiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setSlider(SliderView slider) {
        this.slider = slider;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
