package com.almefen.spliter.ai.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import callback.ListScreenCallback;

import com.almefen.spliter.ai.R;

import app.billing.MusicRepository;

import app.binding.BaseRelativeLayoutBinding;

import di.BillingHost;

import lang.Lazy;

import m5.b1_2;

import runtime.Intrinsics;

import app.viewmodel.DelayStartRateCoroutine;
import app.viewmodel.InitGoogleBillCoroutine;
import viewmodel.MainActivityViewModel;

import z0.c0_2;
import z0.i_2;
import z0.j0_2;
import z0.x_2;
import z0.z_2;

/**
 * Hosts the navigation graph and picks its start screen at runtime. It implements BillingHost so
 * showListScreen can switch the graph to the list screen later.
 */
public final class MainActivity extends AppCompatActivity implements BillingHost {
    public BaseRelativeLayoutBinding binding;
    public i_2 navController;
    public final MutableLiveData<Boolean> loadedState = new MutableLiveData<>();
    public final MutableLiveData<Integer> tabState = new MutableLiveData<>();
    public final Lazy viewModel = s7.a_2.e(1, new ViewModelLazy(this));
    public final Lazy preferences = s7.a_2.e(1, new PreferencesLazy(this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        int initFlag = BaseRelativeLayoutBinding.INIT_FLAG;
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        // The layout is inflated with no parent, so its root can be handed to setContentView
        // below.
        BaseRelativeLayoutBinding inflate = (BaseRelativeLayoutBinding) ViewDataBinding.N(layoutInflater, R.layout.activity_main, null);
        Intrinsics.e(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        inflate.U(this);
        BaseRelativeLayoutBinding baseRelativeLayoutBinding = this.binding;
        if (baseRelativeLayoutBinding != null) {
            baseRelativeLayoutBinding.initViews();
            setContentView(baseRelativeLayoutBinding.G0);
            // Both LiveData values get their starting values here, before any observer reacts to
            // user input.
            this.loadedState.j(Boolean.TRUE);
            this.tabState.j(1);
            MainActivityViewModel mainViewModel = (MainActivityViewModel) this.viewModel.getValue();
            EmptyCallback emptyCallback = EmptyCallback.INSTANCE;
            // EmptyCallback is a no-op, so billing setup runs with nothing to do when it finishes.
            v5.b_2.r(b1_2.E(mainViewModel), null, new InitGoogleBillCoroutine(mainViewModel, this, emptyCallback, null), 3);
            this.navController = j0_2.a(this);
            getWindow().setStatusBarColor(getResources().getColor(R.color.f1B1D21));
            i_2 controller = this.navController;
            if (controller != null) {
                // The graph is inflated in code, not taken as declared, so its start destination
                // can depend on the stored "first" flag.
                z_2 graph = ((c0_2) controller.B.getValue()).b(R.navigation.mobile_navigation);
                // The guide is shown until the "first" flag is cleared.
                graph.q(((MusicRepository) this.preferences.getValue()).sharedPreferences.getBoolean("first", true) ? R.id.navigation_guide : R.id.navigation_list);
                i_2 currentController = this.navController;
                if (currentController != null) {
                    currentController.s(graph, null);
                } else {
                    Intrinsics.k("navController");
                    throw null;
                }
            } else {
                Intrinsics.k("navController");
                throw null;
            }
        } else {
            // Each null branch ends in a throw, so onCreate never continues without a binding or a
            // navController.
            Intrinsics.k("mBinding");
            throw null;
        }
    }

    /**
     * Only the mixer screen gets special handling. Every other destination goes straight to
     * super.onKeyDown. A null destination becomes the string "null" through String.valueOf, so it
     * never matches the mixer title.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        Intrinsics.f(keyEvent, "event");
        i_2 controller = this.navController;
        SavedStateHandle savedStateHandle = null;
        if (controller != null) {
            x_2 destination = controller.g();
            if (!String.valueOf(destination != null ? destination.o : null).equals(getResources().getString(R.string.title_mixer))) {
                return super.onKeyDown(keyCode, keyEvent);
            }
            boolean handled;
            // Back on the mixer screen stores a result in the back stack entry's saved state.
            if (keyCode == 4 && keyEvent.getRepeatCount() == 0) {
                i_2 backController = this.navController;
                if (backController == null) {
                    Intrinsics.k("navController");
                    throw null;
                }
                z0.f_2 entry = backController.f();
                // The entry's saved state is checked before writing, so a missing entry or state
                // leaves the press unrecorded and no exception is raised.
                if ((entry != null ? entry.d() : null) != null) {
                    i_2 resultController = this.navController;
                    if (resultController == null) {
                        Intrinsics.k("navController");
                        throw null;
                    }
                    z0.f_2 resultEntry = resultController.f();
                    if (resultEntry != null) {
                        savedStateHandle = resultEntry.d();
                    }
                    Intrinsics.c(savedStateHandle);
                    savedStateHandle.b("true", "data");
                }
                // For this press super.onKeyDown is not called, and false is returned.
                handled = false;
            } else {
                handled = super.onKeyDown(keyCode, keyEvent);
            }
            return handled;
        }
        Intrinsics.k("navController");
        throw null;
    }

    /**
     * Rebuilds the graph with the list screen as its start. It then starts DelayStartRateCoroutine
     * with a ListScreenCallback bound to this activity. This does not change the stored "first"
     * flag.
     */
    @Override
    public final void showListScreen() {
        i_2 controller = this.navController;
        if (controller != null) {
            z_2 graph = ((c0_2) controller.B.getValue()).b(R.navigation.mobile_navigation);
            graph.q(R.id.navigation_list);
            i_2 currentController = this.navController;
            if (currentController != null) {
                currentController.s(graph, null);
                MainActivityViewModel mainViewModel = (MainActivityViewModel) this.viewModel.getValue();
                ListScreenCallback listCallback = new ListScreenCallback(this);
                v5.b_2.r(b1_2.E(mainViewModel), null, new DelayStartRateCoroutine(listCallback, null), 3);
            } else {
                Intrinsics.k("navController");
                throw null;
            }
        } else {
            Intrinsics.k("navController");
            throw null;
        }
    }
}
