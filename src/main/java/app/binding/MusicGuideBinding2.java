/*
 * Binds a multi-step guide screen to a MusicGuideFragment. The fragment's stage LiveData decides
 * which layouts, dots, step texts and gesture images are visible and which drawables and strings
 * they show, and its guideText LiveData fills two step texts. setFragment stores the fragment and
 * marks it dirty. executeBindings takes the dirty bits under the lock, registers the two LiveData
 * objects in observer slots 0 and 1, and writes only the views whose inputs changed. When either
 * LiveData changes, onFieldChange maps slot 0 to the stage bit and slot 1 to the guide-text bit.
 * Clicks on two dot views reach the fragment through handleClick.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.almefen.spliter.ai.R;
import com.almefen.spliter.ai.fragment.MusicGuideFragment;
import com.almefen.spliter.ai.view.SliderView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import ui.BindingAdapters;

public final class MusicGuideBinding2 extends MusicGuideBinding implements ClickHandler.Listener {

    /**
     * Views with these ids get fixed slots 13 to 19 in the array built by P. Slots 15 to 19 are
     * handed to the superclass, and 13 and 14 are kept in no field here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty bits: 0x1 stage, 0x2 guide text, 0x4 fragment, 0x8 initial bind
    public long mDirtyFlags = -1L;
    public final LinearLayout guideLayout;
    public final ImageView dotFirstView;
    public final ImageView dotSecondView;
    public final ImageView dotThirdView;
    public final LinearLayout stepLayout;
    public final TextView stepTextFirst;
    public final TextView stepTextSecond;
    public final TextView stepTextThird;
    public final TextView stepTextFourth;
    public final LinearLayout gestureLayout;
    public final ImageView gestureLeftView;
    public final ImageView gestureRightView;
    /**
     * Source id 2 is what handleClick receives from dotThirdView, and id 1 is what it receives
     * from dotSecondView, as wired in executeBindings.
     */
    public final ClickHandler nextClickHandler;
    public final ClickHandler prevClickHandler;
    // The fragment given to setFragment.
    public MusicGuideFragment mFragment;

    static {
        sViewsWithIds.put(R.id.bg, 13);
        sViewsWithIds.put(R.id.content, 14);
        sViewsWithIds.put(R.id.first, 15);
        sViewsWithIds.put(R.id.second, 16);
        sViewsWithIds.put(R.id.third, 17);
        sViewsWithIds.put(R.id.four, 18);
        sViewsWithIds.put(R.id.gesture, 19);
    }

    public MusicGuideBinding2(androidx.databinding.c bindingComponent, View root) {
        // The array has twenty slots: 0 is the root FrameLayout, 1 to 12 fill the fields assigned
        // below, and 13 to 19 come from the id table.
        this(bindingComponent, root, ViewDataBinding.P(root, 20, sViewsWithIds));
    }

    private MusicGuideBinding2(androidx.databinding.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0],
            (SliderView) bindings[15], (SliderView) bindings[18],
            (ImageView) bindings[19], (SliderView) bindings[16], (SliderView) bindings[17]
            );
        this.rootLayout.setTag(null);
        this.guideLayout = (LinearLayout) bindings[1];
        this.guideLayout.setTag(null);
        this.dotFirstView = (ImageView) bindings[10];
        this.dotFirstView.setTag(null);
        this.dotSecondView = (ImageView) bindings[11];
        this.dotSecondView.setTag(null);
        this.dotThirdView = (ImageView) bindings[12];
        this.dotThirdView.setTag(null);
        this.stepLayout = (LinearLayout) bindings[2];
        this.stepLayout.setTag(null);
        this.stepTextFirst = (TextView) bindings[3];
        this.stepTextFirst.setTag(null);
        this.stepTextSecond = (TextView) bindings[4];
        this.stepTextSecond.setTag(null);
        this.stepTextThird = (TextView) bindings[5];
        this.stepTextThird.setTag(null);
        this.stepTextFourth = (TextView) bindings[6];
        this.stepTextFourth.setTag(null);
        this.gestureLayout = (LinearLayout) bindings[7];
        this.gestureLayout.setTag(null);
        this.gestureLeftView = (ImageView) bindings[8];
        this.gestureLeftView.setTag(null);
        this.gestureRightView = (ImageView) bindings[9];
        this.gestureRightView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be fetched back
        // from that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.nextClickHandler = new ClickHandler(this, 2);
        this.prevClickHandler = new ClickHandler(this, 1);
        synchronized(this) {
                // Only the initial-bind bit 0x8 is set. It is part of both the stage mask 0xd and
                // the guide-text mask 0xe, so the first executeBindings reads both LiveData values
                // and attaches the click listeners even before a fragment is set.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slot 0 is the stage LiveData and slot 1 the guide-text LiveData, as registered in
        // executeBindings. A change with field id 0 sets the matching dirty bit and returns true;
        // anything else returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a change that arrives during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        MusicGuideFragment fragment = mFragment;
        Drawable guideDotDotFirstViewDrawableGuideDotSelectAndroidViewViewGuideDotNormal;
        Drawable guideDotGestureLeftViewDrawableGuideDotSelectAndroidViewViewGuideDotNormal;
        Drawable guideDotGestureRightViewDrawableGuideDotSelectAndroidViewViewGuideDotNormal;
        String fragmentGuideTextJavaLangString;
        boolean fragmentStageInteger0;
        boolean fragmentStageIntegerValueThreeInt;
        boolean fragmentStageIntegerValueOneInt0;
        boolean fragmentStageIntegerValueOneInt1;
        boolean fragmentStageIntegerValueZeroInteger;
        boolean fragmentStageJavaLangIntegerValueThreeInt;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd combines stage, fragment and initial bind, so the stage is re-read when the
            // stage LiveData changed, when a new fragment was set, or on the first pass.
            long stageDirtyFlags = dirtyFlags & 0xdL;
            if (stageDirtyFlags != 0) {
                androidx.lifecycle.MutableLiveData<Integer> fragmentStage;
                if (fragment != null) {
                    // read fragment.stage
                    fragmentStage = fragment.getStage();
                } else {
                    fragmentStage = null;
                }
                // Re-points observer slot 0 at the current fragment's stage LiveData, so its later
                // changes come back through onFieldChange as slot 0.
                updateLiveDataRegistration(0, fragmentStage);

                Integer fragmentStageIntegerValue;
                if (fragmentStage != null) {
                    // read fragment.stage.getValue()
                    fragmentStageIntegerValue = fragmentStage.getValue();
                } else {
                    fragmentStageIntegerValue = null;
                }

                int fragmentStageInteger2;
                // A missing fragment, a missing LiveData and a null value all count as stage 0.
                if (fragmentStageIntegerValue == null) {
                    fragmentStageInteger2 = 0;
                } else {
                    fragmentStageInteger2 = fragmentStageIntegerValue;
                }

                // Example: stage 3 makes s==3 true and makes s!=3, s<2 and s<1 false. So
                // setVisible gets false for guideLayout and stepLayout, and true for
                // gestureLayout, dotSecondView, stepTextFirst and stepTextThird. It gets false for
                // dotThirdView, stepTextSecond and stepTextFourth.
                boolean fragmentStageIntegerValueTwoInt = (fragmentStageInteger2) == (2);
                fragmentStageInteger0 = (fragmentStageInteger2) < (2);
                fragmentStageJavaLangIntegerValueThreeInt = (fragmentStageInteger2) != (3);
                fragmentStageIntegerValueZeroInteger = (fragmentStageInteger2) == (0);
                fragmentStageIntegerValueThreeInt = (fragmentStageInteger2) == (3);
                fragmentStageIntegerValueOneInt0 = (fragmentStageInteger2) < (1);
                fragmentStageIntegerValueOneInt1 = (fragmentStageInteger2) == (1);

                if (stageDirtyFlags != 0) {
                    // These bits, and the ones set below, exist only in the local copy and are
                    // never written back to mDirtyFlags; they steer which resources the rest of
                    // this pass loads.
                    dirtyFlags |= fragmentStageIntegerValueTwoInt ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    // Any stage other than 0 sets 0x40 and 0x4000. Below, these bits pick
                    // guide_btn_second or guide_btn_third for dotSecondView, and guide_step_second
                    // or guide_step_third for stepTextThird. Stage 0 leaves both bits clear, so
                    // the stage-0 resources are chosen instead.
                    if (fragmentStageIntegerValueZeroInteger) {
                            dirtyFlags = dirtyFlags | 0x80L | 0x2000L | 0x8000L;
                    }
                    else {
                            dirtyFlags = dirtyFlags | 0x40L | 0x1000L | 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    dirtyFlags |= fragmentStageIntegerValueOneInt1 ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                    dirtyFlags |= fragmentStageIntegerValueOneInt1 ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= fragmentStageIntegerValueOneInt1 ? 0x800L : 0x400L;
                }

                Context dotFirstContext = dotFirstView.getContext();
                // Each drawable is loaded through AppCompatResources with its own view's context.
                // dotFirstView shows guide_dot_select only at stage 2, gestureLeftView only at
                // stage 0, and gestureRightView only at stage 1.
                guideDotDotFirstViewDrawableGuideDotSelectAndroidViewViewGuideDotNormal = fragmentStageIntegerValueTwoInt ?
                (AppCompatResources.getDrawable(dotFirstContext, R.drawable.guide_dot_select)) : (AppCompatResources.getDrawable(dotFirstContext, R.drawable.guide_dot_normal));
                Context gestureLeftContext = gestureLeftView.getContext();
                guideDotGestureLeftViewDrawableGuideDotSelectAndroidViewViewGuideDotNormal = fragmentStageIntegerValueZeroInteger ?
                (AppCompatResources.getDrawable(gestureLeftContext, R.drawable.guide_dot_select)) : (AppCompatResources.getDrawable(gestureLeftContext, R.drawable.guide_dot_normal));
                guideDotGestureRightViewDrawableGuideDotSelectAndroidViewViewGuideDotNormal = fragmentStageIntegerValueOneInt1 ?
                (AppCompatResources.getDrawable(gestureRightView.getContext(), R.drawable.guide_dot_select)) : (AppCompatResources.getDrawable(gestureRightView.getContext(), R.drawable.guide_dot_normal));
            } else {
                // Only the guide text changed, so these placeholder values are never applied,
                // because the block that writes them tests the same 0xd bits.
                guideDotDotFirstViewDrawableGuideDotSelectAndroidViewViewGuideDotNormal = null;
                guideDotGestureRightViewDrawableGuideDotSelectAndroidViewViewGuideDotNormal = null;
                fragmentStageInteger0 = false;
                fragmentStageIntegerValueThreeInt = false;
                guideDotGestureLeftViewDrawableGuideDotSelectAndroidViewViewGuideDotNormal = null;
                fragmentStageIntegerValueOneInt0 = false;
                fragmentStageIntegerValueOneInt1 = false;
                fragmentStageJavaLangIntegerValueThreeInt = false;
                fragmentStageIntegerValueZeroInteger = false;
            }
            // 0xe combines guide text, fragment and initial bind, so the guide text is re-read on
            // any of those.
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.lifecycle.MutableLiveData<String> fragmentGuideText;
                if (fragment != null) {
                    // read fragment.guideText
                    fragmentGuideText = fragment.getGuideText();
                } else {
                    fragmentGuideText = null;
                }
                // Observer slot 1 tracks the guide text, matching case 1 in onFieldChange.
                updateLiveDataRegistration(1, fragmentGuideText);

                if (fragmentGuideText != null) {
                    // read fragment.guideText.getValue()
                    fragmentGuideTextJavaLangString = fragmentGuideText.getValue();
                } else {
                    fragmentGuideTextJavaLangString = null;
                }
            } else {
                fragmentGuideTextJavaLangString = null;
            }
        } else {
            // With no bits set, nothing below is written, since each write block tests a subset of
            // these bits.
            fragmentGuideTextJavaLangString = null;
            guideDotDotFirstViewDrawableGuideDotSelectAndroidViewViewGuideDotNormal = null;
            guideDotGestureRightViewDrawableGuideDotSelectAndroidViewViewGuideDotNormal = null;
            fragmentStageIntegerValueOneInt0 = false;
            fragmentStageInteger0 = false;
            guideDotGestureLeftViewDrawableGuideDotSelectAndroidViewViewGuideDotNormal = null;
            fragmentStageIntegerValueThreeInt = false;
            fragmentStageIntegerValueOneInt1 = false;
            fragmentStageIntegerValueZeroInteger = false;
            fragmentStageJavaLangIntegerValueThreeInt = false;
        }

        // Example: stage 1 yields guide_btn_second and guide_step_second, while any stage other
        // than 0 and 1 yields guide_btn_third and guide_step_third. At stage 0 both values stay
        // null here and are replaced just below.
        Drawable guideDotSecondViewDrawableGuideBtnThirdAndroidViewViewGuideBtnSecond = (dirtyFlags & 0x40L) != 0
                ? AppCompatResources.getDrawable(dotSecondView.getContext(),
                fragmentStageIntegerValueOneInt1 ? R.drawable.guide_btn_second
                : R.drawable.guide_btn_third) : null;
        String fragmentStageJavaLangIntegerValue1StepTextThirdAndroidStringGuideStepThird = (dirtyFlags & 0x4000L) != 0
                ? stepTextThird.getResources()
                .getString(fragmentStageIntegerValueOneInt1 ? R.string.guide_step_second
                : R.string.guide_step_third) : null;
        long stageBindFlags = dirtyFlags & 0xdL;
        if (stageBindFlags != 0) {
            if (fragmentStageIntegerValueZeroInteger) {
                // read @drawable/guide_btn_first
                guideDotSecondViewDrawableGuideBtnThirdAndroidViewViewGuideBtnSecond = AppCompatResources.getDrawable(dotSecondView.getContext(), R.drawable.guide_btn_first);
            }
            if (fragmentStageIntegerValueZeroInteger) {
                // read @string/guide_step_first
                fragmentStageJavaLangIntegerValue1StepTextThirdAndroidStringGuideStepThird = stepTextThird.getResources().getString(R.string.guide_step_first);
            }
        } else {
            guideDotSecondViewDrawableGuideBtnThirdAndroidViewViewGuideBtnSecond = null;
            fragmentStageJavaLangIntegerValue1StepTextThirdAndroidStringGuideStepThird = null;
        }

        // The stage-driven visibility, the images and the stepTextThird string are written
        // together, and only when a stage-related bit was set.
        if (stageBindFlags != 0) {
                    BindingAdapters.setVisible(guideLayout, fragmentStageIntegerValueOneInt0);
                    dotFirstView.setImageDrawable(guideDotDotFirstViewDrawableGuideDotSelectAndroidViewViewGuideDotNormal);
                    BindingAdapters.setVisible(dotSecondView, fragmentStageIntegerValueThreeInt);
                    dotSecondView.setImageDrawable(guideDotSecondViewDrawableGuideBtnThirdAndroidViewViewGuideBtnSecond);
                    BindingAdapters.setVisible(dotThirdView, fragmentStageJavaLangIntegerValueThreeInt);
                    BindingAdapters.setVisible(stepLayout, fragmentStageInteger0);
                    BindingAdapters.setVisible(stepTextFirst, fragmentStageIntegerValueThreeInt);
                    BindingAdapters.setVisible(stepTextSecond, fragmentStageJavaLangIntegerValueThreeInt);
                    BindingAdapters.setVisible(stepTextThird, fragmentStageIntegerValueThreeInt);
                    TextViewBindingAdapter.setText(stepTextThird, fragmentStageJavaLangIntegerValue1StepTextThirdAndroidStringGuideStepThird);
                    BindingAdapters.setVisible(stepTextFourth, fragmentStageJavaLangIntegerValueThreeInt);
                    BindingAdapters.setVisible(gestureLayout, fragmentStageIntegerValueThreeInt);
                    gestureLeftView.setImageDrawable(guideDotGestureLeftViewDrawableGuideDotSelectAndroidViewViewGuideDotNormal);
                    gestureRightView.setImageDrawable(guideDotGestureRightViewDrawableGuideDotSelectAndroidViewViewGuideDotNormal);
        }
        // Listeners are attached only on the initial bind. handleClick reads the current fragment
        // on each click, so a fragment set later needs no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {
                    dotSecondView.setOnClickListener(prevClickHandler);
                    dotThirdView.setOnClickListener(nextClickHandler);
        }
        // stepTextFirst and stepTextSecond both show the same guide text.
        if ((dirtyFlags & 0xeL) != 0) {
                    TextViewBindingAdapter.setText(stepTextFirst, fragmentGuideTextJavaLangString);
                    TextViewBindingAdapter.setText(stepTextSecond, fragmentGuideTextJavaLangString);
        }
    }

    @Override
    public final void setFragment(MusicGuideFragment fragment) {
        mFragment = fragment;
        synchronized(this) {
                // Bit 0x4 lies in both 0xd and 0xe. So after a new fragment is set, the next pass
                // re-registers both observer slots on that fragment's LiveData objects and
                // re-reads their values.
                mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final MusicGuideFragment getFragment() {
        return mFragment;
    }

    @Override
    public final void handleClick(int sourceId) {
        // Ids 1 and 2 both call advanceGuide on the fragment held at click time; with no fragment
        // the click does nothing.
        switch (sourceId) {
            case 2: {
                MusicGuideFragment fragment = mFragment;
                if (fragment != null) { // Guard from null pointer
                    fragment.advanceGuide();
                }
                break;
            }
            case 1: {
                MusicGuideFragment fragment = mFragment;
                if (fragment != null) { // Guard from null pointer
                    fragment.advanceGuide();
                }
                break;
            }
        }
    }
}
