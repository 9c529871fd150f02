/*
 * Abstract base binding for a picker layout. It holds the LinearLayout root, the WheelView and the
 * MixerPickerDialog model, and leaves setPickerModel to the concrete binding, such as
 * PitchBpmBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import app.mixer.MixerPickerDialog;

public abstract class WheelPickerBinding extends ViewDataBinding {

    public static final int NO_ID;
    public MixerPickerDialog pickerModel;
    public final LinearLayout rootLayout;
    public final WheelView wheelView;

    static {
        NO_ID = 0;
    }

    public WheelPickerBinding(Object _bindingComponent,View _root
        ,LinearLayout rootLayout,WheelView wheelView) {
        // The 1 matches the single observer slot that PitchBpmBinding uses for modeData.
        super(1, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.wheelView = wheelView;
    }
    public abstract void setPickerModel(MixerPickerDialog pickerModel);
}
