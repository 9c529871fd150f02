/*
 * Binds a subscription screen with three selectable plans to a MusicSubFragment. setFragment and
 * the fragment's LiveData change callbacks set bits in dirtyFlags. executeBindings then reads and
 * clears those bits and updates only the plan texts, selection backgrounds, check marks or click
 * wiring whose bits were set. Clicks come back through onClick: three plan frames write option 0,
 * 1 or 2 into the fragment, one icon starts a purchase for the selected option, two labels open
 * web pages and the close image closes the fragment. Every fragment call is skipped while no
 * fragment is set.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.almefen.spliter.ai.R;
import com.almefen.spliter.ai.fragment.MusicSubFragment;

import app.mixer.BaseFragment;
import app.billing.BillingFlow;
import callback.ClickHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements ClickHandler.Listener so that every ClickHandler created in the constructor reports
 * back into onClick of this same binding.
 */
public final class MusicSubBinding extends AbstractMusicSubBinding implements ClickHandler.Listener {

    public final FrameLayout frameItem1;
    public final ImageView checkIcon1;
    public final FrameLayout frameItem2;
    public final TextView label1;
    public final TextView label2;
    public final FrameLayout frameItem3;
    public final ImageView checkIcon2;
    public final ImageView moreIcon;
    public final TextView label3;
    public final TextView label4;
    public final FrameLayout frameItem4;
    public final TextView label5;
    public final TextView label6;
    public final FrameLayout frameItem5;
    public final ImageView checkIcon3;
    public final FrameLayout frameItem6;
    public final TextView label7;
    public final TextView label8;
    // The root and the close image under the names the constructor and the click wiring use.
    public final FrameLayout mboundView00;
    public final ImageView mboundView1;
    // The fragment given to setFragment.
    public MusicSubFragment mFragment;
    /**
     * Seven handlers, each built with this binding and a distinct number from 1 to 7 that matches
     * one case in onClick.
     */
    public final ClickHandler clickListener3;

    public final ClickHandler clickListener6;

    public final ClickHandler clickListener2;

    public final ClickHandler clickListener5;

    public final ClickHandler clickListener1;

    public final ClickHandler clickListener7;

    public final ClickHandler clickListener4;

    /**
     * Bits of pending work: 0x1 second plan title, 0x2 progress, 0x4 third plan subtitle, 0x8
     * first plan title, 0x10 third plan title, 0x20 first plan subtitle, 0x40 second plan
     * subtitle, 0x80 fragment replaced, 0x100 first pass. Each mask in executeBindings combines
     * one source bit with 0x80 and 0x100, for example 0x181 = 0x100 | 0x80 | 0x1. The constructor
     * replaces the initial -1 with 0x100.
     */
    public long dirtyFlags = -1L;

    /**
     * Delegates with the array of 20 views obtained for root. The private constructor reads that
     * array by fixed index, so the layout's view order must keep matching those indexes.
     */
    public MusicSubBinding(androidx.databinding.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.P(root, 20, null));
    }

    private MusicSubBinding(androidx.databinding.c bindingComponent, View root, Object[] bindings) {
        // Elements 0 and 1 go to the superclass as the root frame and the close image. They are
        // also kept here as mboundView00 and mboundView1.
        super(bindingComponent, root
                , (FrameLayout) bindings[0], (ImageView) bindings[1]
        );
        this.mboundView00 = (FrameLayout) bindings[0];
        // Each bound view's plain tag is cleared, and the root then gets this binding stored under
        // the R.id.dataBinding key.
        this.mboundView00.setTag(null);
        this.frameItem1 = (FrameLayout) bindings[10];
        this.frameItem1.setTag(null);
        this.checkIcon1 = (ImageView) bindings[11];
        this.checkIcon1.setTag(null);
        this.frameItem2 = (FrameLayout) bindings[12];
        this.frameItem2.setTag(null);
        this.label1 = (TextView) bindings[13];
        this.label1.setTag(null);
        this.label2 = (TextView) bindings[14];
        this.label2.setTag(null);
        this.frameItem3 = (FrameLayout) bindings[15];
        this.frameItem3.setTag(null);
        this.checkIcon2 = (ImageView) bindings[16];
        this.checkIcon2.setTag(null);
        this.moreIcon = (ImageView) bindings[17];
        this.moreIcon.setTag(null);
        this.label3 = (TextView) bindings[18];
        this.label3.setTag(null);
        this.label4 = (TextView) bindings[19];
        this.label4.setTag(null);
        this.frameItem4 = (FrameLayout) bindings[2];
        this.frameItem4.setTag(null);
        this.label5 = (TextView) bindings[3];
        this.label5.setTag(null);
        this.label6 = (TextView) bindings[4];
        this.label6.setTag(null);
        this.frameItem5 = (FrameLayout) bindings[5];
        this.frameItem5.setTag(null);
        this.checkIcon3 = (ImageView) bindings[6];
        this.checkIcon3.setTag(null);
        this.frameItem6 = (FrameLayout) bindings[7];
        this.frameItem6.setTag(null);
        this.label7 = (TextView) bindings[8];
        this.label7.setTag(null);
        this.label8 = (TextView) bindings[9];
        this.label8.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // In onClick these numbers mean: 1 close, 2 select option 0, 3 select option 1, 4 select
        // option 2, 5 purchase, 6 terms page, 7 privacy page.
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener6 = new ClickHandler(this, 6);
        this.clickListener2 = new ClickHandler(this, 2);
        this.clickListener5 = new ClickHandler(this, 5);
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener7 = new ClickHandler(this, 7);
        this.clickListener4 = new ClickHandler(this, 4);
        // Only the first-pass bit is set here, but every mask tested in executeBindings includes
        // 0x100. The first run therefore reads all seven LiveData values, builds every drawable
        // and attaches the click handlers.
        synchronized (this) {
            this.dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the pending bits under the lock. A change reported while this method
        // runs sets fresh bits in the field, and those stay pending for the next call instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With no fragment set, every LiveData is null, so all texts become null and the selection
        // is drawn as option 0.
        MusicSubFragment fragment = this.mFragment;
        String secondPlanSubtitleValue = null;
        Drawable frameItem2Background = null;
        Drawable frameItem3Background = null;
        Drawable frameItem4Background = null;
        Drawable frameItem5Background = null;
        Drawable checkIcon3Drawable = null;
        Drawable checkIcon1Drawable = null;
        Drawable frameItem1Background = null;
        Drawable frameItem6Background = null;
        String thirdPlanSubtitleValue = null;
        String secondPlanTitleValue = null;
        Drawable checkIcon2Drawable = null;
        String firstPlanTitleValue = null;
        String thirdPlanTitleValue = null;
        String firstPlanSubtitleValue = null;
        // 0x1ff covers every bit this method acts on. Each inner block rereads one LiveData only
        // when its own bit, the fragment bit or the first-pass bit is set.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                MutableLiveData<String> secondPlanTitle = null;
                if (fragment != null) {
                    secondPlanTitle = fragment.secondPlanTitle;
                }
                // Index 0 here matches case 0 in onFieldChange, which handles changes of this same
                // LiveData.
                W(0, secondPlanTitle);
                if (secondPlanTitle != null) {
                    secondPlanTitleValue = secondPlanTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                MutableLiveData<Integer> musicSubFragmentProgress = null;
                if (fragment != null) {
                    musicSubFragmentProgress = fragment.progress;
                }
                W(1, musicSubFragmentProgress);
                Integer progressValue = null;
                if (musicSubFragmentProgress != null) {
                    progressValue = musicSubFragmentProgress.getValue();
                }
                // a missing value counts as the first option
                int progress = progressValue == null ? 0 : progressValue;
                // At most one of the three flags can hold. Any other value, for example 3 or -1,
                // leaves all three false, so every frame gets its unchecked background and no
                // check icon shows.
                boolean progress2 = progress == 2;
                boolean progress0 = progress == 0;
                boolean progress1 = progress == 1;
                if ((dirtyFlags & 0x182L) != 0) {
                    if(progress2) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    } else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x182L) != 0) {
                    if(progress0) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    } else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x182L) != 0) {
                    if(progress1) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000L;
                    } else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // progress == 2
                Context frameItem2Context = this.frameItem2.getContext();
                // Option 2 is drawn by frameItem2, frameItem3 and checkIcon2. When it is selected
                // they get the checked item background, the start-button background and the check
                // drawable; otherwise they get the no-check backgrounds and a null drawable, which
                // clears the icon.
                frameItem2Background = progress2 ? AppCompatResources.getDrawable(frameItem2Context, R.drawable.sub_item_check_bg) :
                        AppCompatResources.getDrawable(frameItem2Context, R.drawable.sub_item_no_check_bg);
                Context frameItem3Context = this.frameItem3.getContext();
                frameItem3Background = progress2 ? AppCompatResources.getDrawable(frameItem3Context, R.drawable.start_btn_bg) :
                        AppCompatResources.getDrawable(frameItem3Context, R.drawable.sub_no_check_bg);
                checkIcon2Drawable = progress2 ? AppCompatResources.getDrawable(this.checkIcon2.getContext(), R.drawable.sub_check) :
                        null;
                // progress == 0
                Context frameItem4Context = this.frameItem4.getContext();
                // Option 0 uses frameItem4, frameItem5 and checkIcon3. frameItem4 is also the view
                // whose click calls setProgress(0).
                frameItem4Background = progress0 ? AppCompatResources.getDrawable(frameItem4Context, R.drawable.sub_item_check_bg) :
                        AppCompatResources.getDrawable(frameItem4Context, R.drawable.sub_item_no_check_bg);
                Context frameItem5Context = this.frameItem5.getContext();
                frameItem5Background = progress0 ? AppCompatResources.getDrawable(frameItem5Context, R.drawable.start_btn_bg) :
                        AppCompatResources.getDrawable(frameItem5Context, R.drawable.sub_no_check_bg);
                checkIcon3Drawable = progress0 ? AppCompatResources.getDrawable(this.checkIcon3.getContext(), R.drawable.sub_check) :
                        null;
                // progress == 1
                checkIcon1Drawable = progress1 ? AppCompatResources.getDrawable(this.checkIcon1.getContext(), R.drawable.sub_check) :
                        null;
                Context frameItem1Context = this.frameItem1.getContext();
                frameItem1Background = progress1 ? AppCompatResources.getDrawable(frameItem1Context, R.drawable.start_btn_bg) :
                        AppCompatResources.getDrawable(frameItem1Context, R.drawable.sub_no_check_bg);
                frameItem6Background = progress1 ? AppCompatResources.getDrawable(this.frameItem6.getContext(), R.drawable.sub_item_check_bg) :
                        AppCompatResources.getDrawable(this.frameItem6.getContext(), R.drawable.sub_item_no_check_bg);
            }
            // Follows the same pattern as the second plan title block, with index 2 matching case
            // 2 in onFieldChange. A missing LiveData or a null value leaves the text null.
            if ((dirtyFlags & 0x184L) != 0) {
                MutableLiveData<String> thirdPlanSubtitle = null;
                if (fragment != null) {
                    thirdPlanSubtitle = fragment.thirdPlanSubtitle;
                }
                W(2, thirdPlanSubtitle);
                if (thirdPlanSubtitle != null) {
                    thirdPlanSubtitleValue = thirdPlanSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                MutableLiveData<String> firstPlanTitle = null;
                if (fragment != null) {
                    firstPlanTitle = fragment.firstPlanTitle;
                }
                W(3, firstPlanTitle);
                if (firstPlanTitle != null) {
                    firstPlanTitleValue = firstPlanTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                MutableLiveData<String> thirdPlanTitle = null;
                if (fragment != null) {
                    thirdPlanTitle = fragment.thirdPlanTitle;
                }
                W(4, thirdPlanTitle);
                if (thirdPlanTitle != null) {
                    thirdPlanTitleValue = thirdPlanTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                MutableLiveData<String> firstPlanSubtitle = null;
                if (fragment != null) {
                    firstPlanSubtitle = fragment.firstPlanSubtitle;
                }
                W(5, firstPlanSubtitle);
                if (firstPlanSubtitle != null) {
                    firstPlanSubtitleValue = firstPlanSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                MutableLiveData<String> secondPlanSubtitle = null;
                if (fragment != null) {
                    secondPlanSubtitle = fragment.secondPlanSubtitle;
                }
                W(6, secondPlanSubtitle);
                if (secondPlanSubtitle != null) {
                    secondPlanSubtitleValue = secondPlanSubtitle.getValue();
                }
            }
        }
        // Drawables are applied only together with a progress, fragment or first-pass change, so
        // text updates alone never touch the selection views.
        if ((dirtyFlags & 0x182L) != 0) {
            this.frameItem1.setBackground(frameItem1Background);
            this.checkIcon1.setImageDrawable(checkIcon1Drawable);
            this.frameItem2.setBackground(frameItem2Background);
            this.frameItem3.setBackground(frameItem3Background);
            this.checkIcon2.setImageDrawable(checkIcon2Drawable);
            this.frameItem4.setBackground(frameItem4Background);
            this.frameItem5.setBackground(frameItem5Background);
            this.checkIcon3.setImageDrawable(checkIcon3Drawable);
            this.frameItem6.setBackground(frameItem6Background);
        }
        // Click wiring depends only on the first-pass bit, and only the constructor sets that bit.
        // Listeners are therefore attached once, and a later setFragment does not reattach them;
        // the handlers read mFragment at click time instead.
        if ((dirtyFlags & 0x100L) != 0) {
            this.frameItem2.setOnClickListener(this.clickListener4);
            this.moreIcon.setOnClickListener(this.clickListener5);
            this.label3.setOnClickListener(this.clickListener6);
            this.label4.setOnClickListener(this.clickListener7);
            this.frameItem4.setOnClickListener(this.clickListener2);
            this.frameItem6.setOnClickListener(this.clickListener3);
            this.mboundView1.setOnClickListener(this.clickListener1);
        }
        // label1 and label2 show the third plan, label5 and label6 the first, and label7 and
        // label8 the second, each as title then subtitle.
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label1, thirdPlanTitleValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label2, thirdPlanSubtitleValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label5, firstPlanTitleValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label6, firstPlanSubtitleValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label7, secondPlanTitleValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label8, secondPlanSubtitleValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any bit remains set, for example after the constructor or a
        // LiveData change and before executeBindings clears the field.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Each case number matches the index used for the same LiveData in executeBindings, so
        // each cast matches the LiveData type read there. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeSecondPlanTitle((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeProgress((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeThirdPlanSubtitle((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeFirstPlanTitle((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeThirdPlanTitle((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeFirstPlanSubtitle((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeSecondPlanSubtitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the text dirty and returns true; any other fieldId reports no change
     * and leaves dirtyFlags as is. The six methods below repeat this with bits 0x2 to 0x40.
     */
    private boolean onChangeSecondPlanTitle(MutableLiveData<String> secondPlanTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Setting 0x2 makes the next executeBindings recompute all nine selection drawables, since
     * mask 0x182 includes it.
     */
    private boolean onChangeProgress(MutableLiveData<Integer> progress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdPlanSubtitle(MutableLiveData<String> thirdPlanSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstPlanTitle(MutableLiveData<String> firstPlanTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdPlanTitle(MutableLiveData<String> thirdPlanTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstPlanSubtitle(MutableLiveData<String> firstPlanSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondPlanSubtitle(MutableLiveData<String> secondPlanSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setFragment(MusicSubFragment Fragment) {
        // Setting 0x80 marks every mask in executeBindings, so the next pass rereads all seven
        // LiveData values from the new fragment. Passing null clears every text, draws option 0 as
        // selected and makes every click handler do nothing until another fragment is set.
        this.mFragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // Every case reads mFragment at click time and does nothing when it is null. Ids outside 1
        // to 7 are ignored.
        switch (sourceId) {
            case 1: {
                // Handler 1 sits on the close image (element 1) and calls close through the
                // fragment's BaseFragment type.
                BaseFragment baseFragment = this.mFragment;
                if (baseFragment != null) {
                    baseFragment.close();
                }
                return;
            }
            // Cases 2, 3, 5, 6 and 7 go to the helper methods below, while cases 1 and 4 act
            // inline.
            case 2:
                _internalCallbackOnClick(sourceId);
                return;
            case 3:
                _internalCallbackOnClick2(sourceId);
                return;
            // Handler 4 is attached to frameItem2, the clickable view of the option drawn with
            // checkIcon2.
            case 4: {
                MusicSubFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.setProgress(2);
                }
                return;
            }
            case 5:
                _internalCallbackOnClick1(sourceId);
                return;
            case 6:
                _internalCallbackOnClick3(sourceId);
                return;
            case 7:
                _internalCallbackOnClick4(sourceId);
                return;
            default:
                return;
        }
    }
    private void _internalCallbackOnClick(int sourceId) {
        MusicSubFragment fragment = this.mFragment;
        if (fragment != null) {
            fragment.setProgress(0);
        }
    }
    /**
     * Purchases the option currently held in progress, for example 1 after frameItem6 was tapped.
     * Intrinsics.checkNotNull throws when progress holds null, so this handler needs a value in
     * progress; unlike executeBindings, it does not treat null as 0.
     */
    private void _internalCallbackOnClick1(int sourceId) {
        MusicSubFragment fragment = this.mFragment;
        if (fragment != null) {
            BillingFlow billingFlowViewModel = fragment.getViewModel();
            Object fragmentProgressGetValue = fragment.progress.getValue();
            Intrinsics.checkNotNull(fragmentProgressGetValue);
            billingFlowViewModel.startPurchase(((Number) fragmentProgressGetValue).intValue());
        }
    }
    private void _internalCallbackOnClick2(int sourceId) {
        MusicSubFragment fragment = this.mFragment;
        if (fragment != null) {
            fragment.setProgress(1);
        }
    }
    /**
     * Opens the terms-of-use address with an ACTION_VIEW intent started from the fragment, letting
     * the system pick an app that can show it. startActivity throws if the fragment is not
     * attached or if no app handles the intent.
     */
    private void _internalCallbackOnClick3(int sourceId) {
        androidx.fragment.app.Fragment fragment = this.mFragment;
        if (fragment != null) {
            Intent termsIntent = new Intent();
            termsIntent.setAction(Intent.ACTION_VIEW);
            termsIntent.setData(Uri.parse("https://app.example/terms-of-use"));
            fragment.startActivity(termsIntent);
        }
    }
    /**
     * Works like the terms handler but opens the privacy-policy address. Handler 7 sits on label4,
     * while terms handler 6 sits on label3.
     */
    private void _internalCallbackOnClick4(int sourceId) {
        androidx.fragment.app.Fragment fragment = this.mFragment;
        if (fragment != null) {
            Intent privacyPolicyIntent = new Intent();
            privacyPolicyIntent.setAction(Intent.ACTION_VIEW);
            privacyPolicyIntent.setData(Uri.parse("https://app.example/privacy-policy"));
            fragment.startActivity(privacyPolicyIntent);
        }
    }
}
