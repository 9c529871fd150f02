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

import functions.Function0;

import lang.Lazy;
import lang.Unit;

import m5.b1_2;

import o8.i0_2;

import runtime.Intrinsics;
import runtime.Lambda;

import app.viewmodel.DelayStartCoroutine;
import app.viewmodel.InitDataJob;
import viewmodel.MainActivityViewModel;

/**
 * Launch screen. If the "first" flag is still set, it stays here with firstLaunchState true.
 * Otherwise it opens MainActivity through a delayed coroutine and finishes itself.
 */
public final class StartActivity extends AppCompatActivity {
    public BaseStartBinding binding;
    public final Lazy preferences = s7.a_2.e(1, new StartPreferencesLazy(this));
    public final Lazy viewModel = s7.a_2.e(1, new StartViewModelLazy(this));
    public final MutableLiveData<Boolean> firstLaunchState = new MutableLiveData<>();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        int initFlag = BaseStartBinding.INIT_FLAG;
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        BaseStartBinding inflate = (BaseStartBinding) ViewDataBinding.N(layoutInflater, R.layout.activity_start, null);
        Intrinsics.e(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        inflate.U(this);
        BaseStartBinding baseStartBinding = this.binding;
        if (baseStartBinding != null) {
            baseStartBinding.setActivity(this);
            getWindow().setStatusBarColor(getResources().getColor(R.color.f1B1D21));
            BaseStartBinding baseStartBinding2 = this.binding;
            if (baseStartBinding2 != null) {
                setContentView(baseStartBinding2.G0);
                MainActivityViewModel startViewModel = (MainActivityViewModel) this.viewModel.getValue();
                // "list_first" is separate from "first". Data setup runs while it is true,
                // whichever branch follows below.
                if (startViewModel.repository.sharedPreferences.getBoolean("list_first", true)) {
                    v5.b_2.r(b1_2.E(startViewModel), i0_2.b, new InitDataJob(startViewModel, this, null), 2);
                }
                if (((MusicRepository) this.preferences.getValue()).sharedPreferences.getBoolean("first", true)) {
                    // No MainActivity start is scheduled on this path. The activity remains on
                    // screen.
                    this.firstLaunchState.j(Boolean.TRUE);
                    return;
                }
                this.firstLaunchState.j(Boolean.FALSE);
                MainActivityViewModel delayViewModel = (MainActivityViewModel) this.viewModel.getValue();
                final class OpenMainScreen extends Lambda implements Function0 {
                    public OpenMainScreen() {
                        super(0);
                    }

                    @Override
                    public final Object invoke() {
                        StartActivity activity = StartActivity.this;
                        // finish() follows startActivity, so pressing back in MainActivity does
                        // not return to this screen.
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
                        return Unit.INSTANCE;
                    }
                }
                OpenMainScreen openMainScreen = new OpenMainScreen();
                // openMainScreen is handed to DelayStartCoroutine, which decides when the switch
                // to MainActivity happens.
                v5.b_2.r(b1_2.E(delayViewModel), null, new DelayStartCoroutine(openMainScreen, null), 3);
                return;
            }
            Intrinsics.k("mBinding");
            throw null;
        }
        Intrinsics.k("mBinding");
        throw null;
    }
}
