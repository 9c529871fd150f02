/*
 * Runs the launch screen. It inflates the data-bound start layout, may launch the first-run data
 * job, then branches on the "first" preference. When that flag is true, including when it was
 * never stored, firstLaunchState becomes TRUE and the activity stays put. Otherwise
 * firstLaunchState becomes FALSE, and OpenMainScreen, which starts MainActivity and finishes this
 * one, is passed to DelayStartCoroutine. The view model comes from this activity's own store, so
 * it is not the instance MainActivity holds.
 */
package com.almefen.spliter.ai.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.almefen.spliter.ai.R;

import app.billing.MusicRepository;

import app.binding.BaseStartBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.Unit;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.viewmodel.DelayStartCoroutine;
import app.viewmodel.InitDataJob;
import app.viewmodel.MainActivityViewModel;

public final class StartActivity extends AppCompatActivity {
    public BaseStartBinding binding;
    public final Lazy preferences = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new StartPreferencesLazy(this));
    public final Lazy viewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new StartViewModelLazy(this));
    /**
     * Written only in onCreate, on the main thread as setValue requires: TRUE marks the first-run
     * path, FALSE the switch to the main screen.
     */
    public final MutableLiveData<Boolean> firstLaunchState = new MutableLiveData<>();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        int initFlag = BaseStartBinding.INIT_FLAG;
        BaseStartBinding inflate = (BaseStartBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_start, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        inflate.setLifecycleOwner(this);
        BaseStartBinding baseStartBinding = this.binding;
        if (baseStartBinding != null) {
            // Gives the layout binding a reference to this activity before the content view is
            // set.
            baseStartBinding.setActivity(this);
            getWindow().setStatusBarColor(getResources().getColor(R.color.f1B1D21));
            BaseStartBinding baseStartBinding2 = this.binding;
            if (baseStartBinding2 != null) {
                setContentView(baseStartBinding2.getRoot());
                MainActivityViewModel startViewModel = (MainActivityViewModel) this.viewModel.getValue();
                // list_first defaults to true, so the data job is launched on every start until
                // that key is stored as false. It is read through the view model's preference
                // helper, not through the repository used below.
                if (startViewModel.mPreferenceUtils.sharedPreferences.getBoolean("list_first", true)) {
                    // Runs on the IO dispatcher in the view model's scope, off the main thread.
                    // Recreation does not cancel it, but clearing this activity's view model does.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(startViewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new InitDataJob(startViewModel, this, null));
                }
                if (((MusicRepository) this.preferences.getValue()).sharedPreferences.getBoolean("first", true)) {
                    this.firstLaunchState.setValue(Boolean.TRUE);
                    // No switch to MainActivity is scheduled on this path.
                    return;
                }
                this.firstLaunchState.setValue(Boolean.FALSE);
                final class OpenMainScreen extends Lambda implements Function0 {
                    public OpenMainScreen() {
                        super(0);
                    }

                    @Override
                    public final Object invoke() {
                        StartActivity activity = StartActivity.this;
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        // Finishing removes the start screen, so Back from MainActivity does not
                        // lead back to it.
                        activity.finish();
                        return Unit.INSTANCE;
                    }
                }
                OpenMainScreen openMainScreen = new OpenMainScreen();
                // openMainScreen is handed to DelayStartCoroutine, which decides when the switch
                // to MainActivity happens. It runs in this activity's lifecycle scope, so an activity
                // recreated during the wait (a rotation) leaves only the new one's switch.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayStartCoroutine(openMainScreen, null));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
