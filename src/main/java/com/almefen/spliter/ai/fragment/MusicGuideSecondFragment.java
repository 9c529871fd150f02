/*
 * Second guide screen that shows a subscription tip built from the billing product title and can
 * end the first-launch guide. The BillingFlow view model is resolved lazily through Koin on first
 * use. onCreateView first fills the tip with an empty title, then passes GuideTextUpdate to the
 * view model's product-details request, and that callback reformats the tip with the view model's
 * title. The layout is bound to this fragment, which exposes guideText and markFirstLaunchDone to
 * it.
 */
package com.almefen.spliter.ai.fragment;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import di.BillingHost;
import app.billing.BillingFlow;
import app.binding.AbstractMusicGuideBinding;
import app.mixer.BaseFragment;

import com.almefen.spliter.ai.R;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MusicGuideSecondFragment extends BaseFragment {
    public AbstractMusicGuideBinding binding;
    /**
     * Synchronized lazy, so concurrent first reads resolve a single BillingFlow instance.
     */
    public final Lazy<BillingFlow> viewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this));
    public final MutableLiveData<String> guideText;

    /** Refreshes the guide tip once the view model has its data. */
    public final class GuideTextUpdate extends Lambda implements Function0 {
        public GuideTextUpdate() {
            super(0);
        }

        @Override
        public final Object invoke() {
            MusicGuideSecondFragment fragment = MusicGuideSecondFragment.this;
            MutableLiveData<String> text = fragment.guideText;
            String string = fragment.requireContext().getResources().getString(R.string.sub_tip);
            // Formats sub_tip with a one-element argument array, so the view model's current title
            // fills the first placeholder.
            String formatted = String.format(string, Arrays.copyOf(new Object[]{((BillingFlow) fragment.viewModel.getValue()).title}, 1));
            text.setValue(formatted);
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

    public MusicGuideSecondFragment() {
        new MutableLiveData<>();
        this.guideText = new MutableLiveData<>();
    }

    /**
     * Writes first=false asynchronously through apply, then asks the host to show the list screen.
     * The host activity must implement BillingHost, or the cast throws ClassCastException.
     */
    public final void markFirstLaunchDone() {
        SharedPreferences sharedPreferences = getPreferenceStore().mSharedPreference;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("first", false);
        edit.apply();
        ((BillingHost) requireActivity()).showListScreen();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int index = AbstractMusicGuideBinding.defaultIndex;
        AbstractMusicGuideBinding inflated = (AbstractMusicGuideBinding) DataBindingUtil.inflate(layoutInflater, R.layout.music_fragment_guide_second, null, false);
        this.binding = inflated;
        // Without a lifecycle owner the binding would not observe guideText changes.
        inflated.setLifecycleOwner(this);
        AbstractMusicGuideBinding currentBinding = this.binding;
        currentBinding.setFragment(this);
        MutableLiveData<String> text = this.guideText;
        String string = requireContext().getResources().getString(R.string.sub_tip);
        // Placeholder tip with an empty title, shown until GuideTextUpdate replaces it.
        String formatted = String.format(string, Arrays.copyOf(new Object[]{""}, 1));
        text.setValue(formatted);
        ((BillingFlow) this.viewModel.getValue()).ensureProductDetails(new GuideTextUpdate());
        AbstractMusicGuideBinding titleBinding = this.binding;
        Paint paint = titleBinding.titleView.getPaint();
        // 8 is the underline text flag
        paint.setFlags(paint.getFlags() | 8);
        ViewDataBinding rootBinding = this.binding;
        View view = rootBinding.getRoot();
        return view;
    }
}
