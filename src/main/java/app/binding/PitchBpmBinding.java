/*
 * Binds a MixerPickerDialog to a picker layout with two mode buttons, a label and a WheelView.
 * executeBindings observes the dialog's modeData LiveData in slot 0 and swaps the bpm and pitch
 * button images to mark which mode is selected. A click on the bpm button calls setMode(0), a
 * click on the pitch button calls setMode(1), and a click on the label dismisses the dialog. The
 * click listeners are attached on the first pass only.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.almefen.spliter.ai.R;

import callback.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import app.mixer.MixerPickerDialog;

public final class PitchBpmBinding extends WheelPickerBinding implements ClickHandler.Listener {


    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        // Slot 4 becomes the WheelView passed to the superclass.
        sViewsWithIds.put(R.id.list, 4);
    }

    // dirty bits: 0x1 mode data, 0x2 picker model, 0x4 initial bind
    public long mDirtyFlags = -1L;

    public final ImageView bpmButton;
    public final ImageView pitchButton;
    public final TextView listLabel;

    public final ClickHandler pitchClickHandler;
    public final ClickHandler listClickHandler;
    public final ClickHandler bpmClickHandler;

    public PitchBpmBinding(androidx.databinding.c bindingComponent, View root)
    {
        // The array has five slots: 0 is the root, 1 bpmButton, 2 pitchButton, 3 listLabel, and 4
        // is the WheelView from the id table.
        this(bindingComponent, root, ViewDataBinding.P(root, 5, sViewsWithIds));
    }
    private PitchBpmBinding(androidx.databinding.c bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, (LinearLayout) bindings[0],
                (WheelView) bindings[4]);
        this.rootLayout.setTag(null);
        this.bpmButton = (ImageView) bindings[1];
        this.bpmButton.setTag(null);
        this.pitchButton = (ImageView) bindings[2];
        this.pitchButton.setTag(null);
        this.listLabel = (TextView) bindings[3];
        this.listLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.pitchClickHandler = new ClickHandler(this, 2);
        this.listClickHandler = new ClickHandler(this, 3);
        this.bpmClickHandler = new ClickHandler(this, 1);
        synchronized(this) {
            // Only the initial-bind bit is set, and it lies in the 0x7 mask. So the first pass
            // sets both images and attaches the listeners, even with no picker model.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object)
    {
        // Slot 0 is modeData; a change with field id 0 sets bit 0x1 and returns true, and anything
        // else returns false.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0)
                {
                    synchronized(this)
                    {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags;
        synchronized(this)
        {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a change that arrives during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        MixerPickerDialog pickerModel = this.pickerModel;
        long modeFlags = dirtyFlags & 0x7L;
        Integer pickerModeModeDataGet = null;
        Drawable bpmButtonDrawableBpmSelectAndroidViewViewBpmNoSelect = null;
        Drawable pitchButtonDrawablePitchSelectAndroidViewViewPitchNoSelect;

      if (modeFlags != 0)
        {
            androidx.lifecycle.MutableLiveData<Integer> pickerModeModeData;
            if (pickerModel != null)
            {
                pickerModeModeData = pickerModel.modeData;
            }
            else
            {
                pickerModeModeData = null;
            }
            // Re-points observer slot 0 at the current model's modeData, so its changes come back
            // through onFieldChange.
            updateLiveDataRegistration(0, pickerModeModeData);
            if (pickerModeModeData != null)
            {
                pickerModeModeDataGet = pickerModeModeData.getValue();
            }
            int pickerModeModeDataValue;
            // A missing model, a missing LiveData and a null value all count as mode 0, which
            // shows bpm_select.
            if (pickerModeModeDataGet == null)
            {
                pickerModeModeDataValue = 0;
            }
            else
            {
                pickerModeModeDataValue = pickerModeModeDataGet;
            }
            boolean pickerModeModeDataIntegerValue0one = (pickerModeModeDataValue) == (1);
            boolean pickerModeModeDataIntegerValue0 = (pickerModeModeDataValue) == (0);
            // The bits set here exist only in the local copy and are not written back to
            // mDirtyFlags.
            if (modeFlags != 0)
            {
                if(pickerModeModeDataIntegerValue0one)
                {
                    dirtyFlags |= 0x10L;
                }
                else
                {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0)
            {
                if(pickerModeModeDataIntegerValue0)
                {
                    dirtyFlags |= 0x40L;
                }
                else
                {
                    dirtyFlags |= 0x20L;
                }
            }

            // Example: mode 1 gives pitch_select and bpm_no_select, and mode 0 gives
            // pitch_no_select and bpm_select. Any other value, such as 2, gives both no_select
            // images.
            pitchButtonDrawablePitchSelectAndroidViewViewPitchNoSelect = AppCompatResources.getDrawable(pitchButton.getContext(),
                    pickerModeModeDataIntegerValue0one ? R.drawable.pitch_select : R.drawable.pitch_no_select);
            bpmButtonDrawableBpmSelectAndroidViewViewBpmNoSelect = AppCompatResources.getDrawable(bpmButton.getContext(),
                    pickerModeModeDataIntegerValue0 ? R.drawable.bpm_select : R.drawable.bpm_no_select);
        }
        else
        {
            pitchButtonDrawablePitchSelectAndroidViewViewPitchNoSelect = null;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0)
        {
            this.bpmButton.setOnClickListener(this.bpmClickHandler);
            this.pitchButton.setOnClickListener(this.pitchClickHandler);
            this.listLabel.setOnClickListener(this.listClickHandler);
        }
        // Both images are written whenever any of the three bits is set.
        if ((dirtyFlags & 0x7L) != 0)
        {
            this.bpmButton.setImageDrawable(bpmButtonDrawableBpmSelectAndroidViewViewBpmNoSelect);
            this.pitchButton.setImageDrawable(pitchButtonDrawablePitchSelectAndroidViewViewPitchNoSelect);
        }
    }

    @Override
    public final void setPickerModel(MixerPickerDialog pickerModel)
    {
        this.pickerModel = pickerModel;
        synchronized(this)
        {
            // Bit 0x2 lies inside 0x7, so the next pass observes the new model's modeData and
            // redraws both images.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {

        // The ids match the constructor: 2 is pitchButton and sets mode 1, 1 is bpmButton and sets
        // mode 0, and 3 is listLabel and dismisses the dialog. Each case reads the model at click
        // time and does nothing without one.
        switch (sourceId)
        {
            case 2:
            {
                MixerPickerDialog pickerModel2 = this.pickerModel;
                if (pickerModel2 != null)
                {
                    pickerModel2.setMode(1);
                }
                break;
            }
            case 1:
            {
                MixerPickerDialog pickerModel1 = this.pickerModel;
                if (pickerModel1 != null)
                {
                    pickerModel1.setMode(0);
                }
                break;
            }
            case 3:
            {
                // The model is typed as a DialogFragment, which compiles only because
                // MixerPickerDialog is one, so dismiss closes the picker dialog.
                androidx.fragment.app.DialogFragment pickerModel = this.pickerModel;
                if (pickerModel != null)
                {
                    pickerModel.dismiss();
                }
                break;
            }
        }
    }
}
