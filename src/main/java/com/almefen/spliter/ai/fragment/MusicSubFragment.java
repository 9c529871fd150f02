/*
 * Subscription screen that shows three plan texts and a progress value, laid out under a
 * transparent status bar. onCreateView binds the layout to this fragment and resets the progress
 * and plan titles. It also makes the status bar transparent and pushes the header image below it.
 * It then passes InfoUpdate to the lazily resolved Koin BillingFlow's product-details request, and
 * InfoUpdate copies the view model's texts into the six LiveData fields. onDestroyView restores an
 * opaque status bar color and drops the fullscreen layout flag.
 */
package com.almefen.spliter.ai.fragment;

import android.content.ComponentCallbacks;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.billing.BillingFlow;
import app.binding.AbstractMusicSubBinding;
import app.mixer.BaseFragment;

import com.almefen.spliter.ai.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MusicSubFragment extends BaseFragment {
    public AbstractMusicSubBinding binding;
    /**
     * Resolved through ViewModelInitializer on the first getViewModel call and cached afterwards.
     */
    public final Lazy viewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this));
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    public final MutableLiveData<String> secondPlanTitle = new MutableLiveData<>();
    public final MutableLiveData<String> secondPlanSubtitle = new MutableLiveData<>();
    public final MutableLiveData<String> firstPlanTitle = new MutableLiveData<>();
    public final MutableLiveData<String> firstPlanSubtitle = new MutableLiveData<>();
    public final MutableLiveData<String> thirdPlanTitle = new MutableLiveData<>();
    public final MutableLiveData<String> thirdPlanSubtitle = new MutableLiveData<>();

    /** Copies the view model's texts into the bound live data. */
    public final class InfoUpdate extends Lambda implements Function0 {
        public InfoUpdate() {
            super(0);
        }

        @Override
        public final Object invoke() {
            MusicSubFragment fragment = MusicSubFragment.this;
            // The plan fields are filled crosswise: the second plan takes title and subtitle, the
            // first plan takes detail and extra, and the third plan takes note and footer.
            fragment.secondPlanTitle.setValue(fragment.getViewModel().title);
            fragment.secondPlanSubtitle.setValue(fragment.getViewModel().subtitle);
            fragment.firstPlanTitle.setValue(fragment.getViewModel().detail);
            fragment.firstPlanSubtitle.setValue(fragment.getViewModel().extra);
            fragment.thirdPlanTitle.setValue(fragment.getViewModel().note);
            fragment.thirdPlanSubtitle.setValue(fragment.getViewModel().footer);
            return Unit.INSTANCE;
        }
    }

    /** Resolves the shared view model from the component callbacks. */
    public static final class ViewModelInitializer extends Lambda implements Function0 {
        public final ComponentCallbacks callbacks;

        public ViewModelInitializer(ComponentCallbacks callbacks) {
            super(0);
            this.callbacks = callbacks;
        }

        @Override
        public final Object invoke() {
            return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BillingFlow.class), null, null);
        }
    }

    /**
     * Public setter for progress. LiveData.setValue must be called on the main thread.
     */
    public final void setProgress(int i) {
        progress.setValue(i);
    }

    public final BillingFlow getViewModel() {
        return (BillingFlow) this.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int index = AbstractMusicSubBinding.defaultIndex;
        AbstractMusicSubBinding inflated = (AbstractMusicSubBinding) DataBindingUtil.inflate(layoutInflater, R.layout.music_fragment_sub, null, false);
        this.binding = inflated;
        // Needed so updates to the bound LiveData fields reach the views.
        inflated.setLifecycleOwner(this);
        AbstractMusicSubBinding fragmentBinding = this.binding;
        fragmentBinding.setFragment(this);
        // Only progress and the three titles are reset; the subtitles keep any value they already
        // hold.
        progress.setValue(0);
        secondPlanTitle.setValue("");
        thirdPlanTitle.setValue("");
        firstPlanTitle.setValue("");
        FragmentActivity activity = requireActivity();
        AbstractMusicSubBinding currentBinding = this.binding;
        // Draw behind a transparent status bar
        activity.getWindow().setStatusBarColor(0);
        // 1280 combines the layout-stable and layout-fullscreen flags, so content is laid out
        // under the status bar.
        activity.getWindow().getDecorView().setSystemUiVisibility(1280);
        ViewGroup contentGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        // A placeholder view in the content root covers the status bar area. It is reused if it
        // already exists, for example from an earlier onCreateView.
        View translucentView = contentGroup.findViewById(R.id.statusbarutil_translucent_view);
        if (translucentView != null) {
            // 8 is GONE and 0 is VISIBLE, so a hidden placeholder is shown again.
            if (translucentView.getVisibility() == 8) {
                translucentView.setVisibility(0);
            }
            translucentView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        } else {
            View statusBarView = new View(activity);
            int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int dimensionPixelSize = activity.getResources().getDimensionPixelSize(identifier);
            // -1 is MATCH_PARENT width, and the height is the system status bar height in pixels.
            statusBarView.setLayoutParams(new LinearLayout.LayoutParams(-1, dimensionPixelSize));
            statusBarView.setBackgroundColor(Color.argb(0, 0, 0, 0));
            statusBarView.setId(R.id.statusbarutil_translucent_view);
            contentGroup.addView(statusBarView);
        }
        View view = currentBinding.imageView;
        if (view != null) {
            // The tag marks a view that has already been shifted below the status bar
            Object tag = view.getTag(-123);
            // Example: a status bar height of 72 px and a top margin of 16 give a top margin of
            // 88. The tag stops a later pass over the same view from adding 72 again.
            if (tag == null || !((Boolean) tag)) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                int leftMargin = marginLayoutParams.leftMargin;
                int topMargin = marginLayoutParams.topMargin;
                int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                marginLayoutParams.setMargins(leftMargin, activity.getResources().getDimensionPixelSize(identifier) + topMargin,
                        marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                view.setTag(-123, Boolean.TRUE);
            }
        }
        // Passes InfoUpdate as the callback that fills the plan texts from the view model.
        getViewModel().ensureProductDetails(new InfoUpdate());
        ViewDataBinding rootBinding = this.binding;
        View rootView = rootBinding.getRoot();
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // 256 alone is layout-stable, so leaving the screen clears the fullscreen layout set in
        // onCreateView.
        requireActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.f1B1D21));
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(256);
    }
}
