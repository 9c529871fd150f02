/*
 * Hosts the main navigation screens. onCreate inflates the data-bound layout, launches billing
 * setup in the view model's scope and chooses the graph's start destination from the "first"
 * preference. The view model and the repository are Koin lookups, each made once on first use
 * through a synchronized lazy. onKeyDown reacts only to the mixer destination, where the first
 * Back press leaves a "data" flag in the current entry's saved state. showListScreen, reached
 * through BillingHost, rebuilds the graph to start on the list and then launches
 * DelayStartRateCoroutine. navController must be set by onCreate before either of those methods
 * runs; otherwise they throw UninitializedPropertyAccessException.
 */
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

import kotlin.Lazy;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.DelayStartRateCoroutine;
import app.viewmodel.InitGoogleBillCoroutine;
import app.viewmodel.MainActivityViewModel;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

public final class MainActivity extends AppCompatActivity implements BillingHost {
    public BaseRelativeLayoutBinding binding;
    public NavController navController;
    /**
     * Set to TRUE in onCreate once the content view is in place; this class only writes it.
     */
    public final MutableLiveData<Boolean> loadedState = new MutableLiveData<>();
    /**
     * Starts at 1 in onCreate; this class only writes it.
     */
    public final MutableLiveData<Integer> tabState = new MutableLiveData<>();
    /**
     * Resolved on first getValue from this activity's ViewModelStore, so the same instance and its
     * viewModelScope survive recreation such as a rotation.
     */
    public final Lazy viewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelLazy(this));
    /**
     * The Koin MusicRepository, looked up once on first use; its sharedPreferences supply the
     * "first" flag read below.
     */
    public final Lazy preferences = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new PreferencesLazy(this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        int initFlag = BaseRelativeLayoutBinding.INIT_FLAG;
        // Inflated with no parent and not attached; setContentView below puts the root on screen.
        BaseRelativeLayoutBinding inflate = (BaseRelativeLayoutBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_main, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        // Bound LiveData then follows this activity's lifecycle and reaches the views only while
        // the activity is started.
        inflate.setLifecycleOwner(this);
        BaseRelativeLayoutBinding baseRelativeLayoutBinding = this.binding;
        if (baseRelativeLayoutBinding != null) {
            baseRelativeLayoutBinding.initViews();
            setContentView(baseRelativeLayoutBinding.getRoot());
            this.loadedState.setValue(Boolean.TRUE);
            this.tabState.setValue(1);
            MainActivityViewModel mainViewModel = (MainActivityViewModel) this.viewModel.getValue();
            EmptyCallback emptyCallback = EmptyCallback.INSTANCE;
            // Runs in the view model's scope rather than the activity's, so recreation does not
            // cancel it; each onCreate still launches it again, and EmptyCallback is passed as its
            // callback.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InitGoogleBillCoroutine(mainViewModel, this, emptyCallback, null));
            // findNavController throws IllegalStateException when nav_host_fragment has no
            // NavController, so from here on the field is set and the uninitialized branches below
            // are not reached in practice.
            this.navController = Navigation.findNavController(this, R.id.nav_host_fragment);
            getWindow().setStatusBarColor(getResources().getColor(R.color.f1B1D21));
            NavController controller = this.navController;
            if (controller != null) {
                // The graph is edited before setGraph because the start destination has to be
                // fixed before the graph is installed. If no "first" key has ever been stored,
                // getBoolean returns its default of true and the guide becomes the start.
                NavGraph graph = controller.getNavInflater().inflate(R.navigation.mobile_navigation);
                // The guide is shown until the "first" flag is cleared.
                graph.setStartDestination(((MusicRepository) this.preferences.getValue()).sharedPreferences.getBoolean("first", true) ? R.id.navigation_guide : R.id.navigation_list);
                NavController currentController = this.navController;
                if (currentController != null) {
                    // Installing the graph navigates to its start destination.
                    currentController.setGraph(graph, null);
                } else {
                    // The throw helper always throws, so the following throw null never runs; it
                    // only ends the branch for the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Only the mixer changes key handling. The current label is turned into a string and compared
     * with title_mixer. With no destination or no label, String.valueOf yields "null", which never
     * matches, so the key goes to the default handling.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // A null event throws here, before any navigation lookup.
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        NavController controller = this.navController;
        SavedStateHandle savedStateHandle = null;
        if (controller != null) {
            NavDestination destination = controller.getCurrentDestination();
            if (!String.valueOf(destination != null ? destination.getLabel() : null).equals(getResources().getString(R.string.title_mixer))) {
                return super.onKeyDown(keyCode, keyEvent);
            }
            // keyCode 4 is KeyEvent.KEYCODE_BACK. Only the first press counts: auto-repeats while
            // the key is held go to super and skip the store.
            boolean handled;
            // Back on the mixer screen stores a result in the back stack entry's saved state.
            if (keyCode == 4 && keyEvent.getRepeatCount() == 0) {
                NavController backController = this.navController;
                if (backController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                NavBackStackEntry entry = backController.getCurrentBackStackEntry();
                // The store happens only when a current entry and its handle both exist. It goes
                // into the entry on top of the stack, which is the mixer's own entry.
                if ((entry != null ? entry.getSavedStateHandle() : null) != null) {
                    NavController resultController = this.navController;
                    if (resultController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    NavBackStackEntry resultEntry = resultController.getCurrentBackStackEntry();
                    if (resultEntry != null) {
                        savedStateHandle = resultEntry.getSavedStateHandle();
                    }
                    Intrinsics.checkNotNull(savedStateHandle);
                    // The value is the string "true", not a Boolean, so a reader has to fetch it
                    // as a String.
                    savedStateHandle.set("data", "true");
                }
                // For this first Back press on the mixer, super is not called and false is
                // returned, so the activity does not report the key as consumed.
                handled = false;
            } else {
                handled = super.onKeyDown(keyCode, keyEvent);
            }
            return handled;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navController");
        throw null;
    }

    /**
     * Re-inflates mobile_navigation with the list as its start and installs it, so the list
     * becomes the shown destination. It then launches DelayStartRateCoroutine with a
     * ListScreenCallback for this activity.
     */
    @Override
    public final void showListScreen() {
        NavController controller = this.navController;
        if (controller != null) {
            NavGraph graph = controller.getNavInflater().inflate(R.navigation.mobile_navigation);
            graph.setStartDestination(R.id.navigation_list);
            NavController currentController = this.navController;
            if (currentController != null) {
                currentController.setGraph(graph, null);
                MainActivityViewModel mainViewModel = (MainActivityViewModel) this.viewModel.getValue();
                ListScreenCallback listCallback = new ListScreenCallback(this);
                // Launched after setGraph, so the list is already in place. The view model scope
                // keeps the job alive across recreation but ends it when the view model is
                // cleared.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayStartRateCoroutine(listCallback, null));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
    }
}
