/*
 * Wires a menu's six views to numbered ClickHandlers and turns each tap into a fragment action:
 * dismissing, sending a result, opening a web page, sharing a link or requesting an in-app review.
 * The constructor maps the views, creates the handlers and leaves only dirty bit 2 set, so the
 * first executeBindings() attaches every listener. setViewModel stores the fragment and sets bit
 * 1, which executeBindings() never checks. onClick reads viewModel only when a tap arrives, so
 * taps made before setViewModel do nothing.
 */
package app.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import billing.ActionHandler;
import callback.ClickHandler;
import app.extensions.FragmentExtensions;
import app.mixer.SettingDialogFragment;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

/**
 * Menu binding with six tappable views. onClick routes by ClickHandler id: 1 calls dismiss(), 2 sends an
 * empty "settingDialog" result and then calls dismiss(), 3 and 4 view pages, 5 shares, and 6 requests a
 * review flow.
 */
public final class MainMenuBinding extends BaseMainMenuBinding implements ClickHandler.Listener {
  public final ClickHandler backClickListener;

  public final ClickHandler privacyClickListener;

  public final ClickHandler rateClickListener;

  public final FrameLayout privacyLayout;

  public final FrameLayout rateLayout;

  public final ClickHandler settingsClickListener;

  public final FrameLayout settingsLayout;

  public final ClickHandler shareClickListener;

  public final FrameLayout shareLayout;

  public final TextView titleText;

  public final ClickHandler termsClickListener;

  public final FrameLayout termsLayout;

  /**
   * Bit 1 marks a new view model and bit 2 the pending first pass; every read and write happens
   * under synchronized(this).
   */
  public long dirtyFlags;

  public MainMenuBinding(androidx.databinding.c component, View v) {
    // The private constructor reads indices 0 to 6 of the returned array, so the count must stay
    // at 7.
    this(component, v, ViewDataBinding.P(v, 7, null));
  }

  // The layout's views are mapped once and handed on here.
  private MainMenuBinding(androidx.databinding.c component, View v, Object[] bindings) {
    super(component, v, (LinearLayout) bindings[0]);
    this.dirtyFlags = -1;
    this.rootLayout.setTag((Object)null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag((Object)null);
    this.shareLayout = (FrameLayout) bindings[2];
    this.shareLayout.setTag((Object)null);
    this.settingsLayout = (FrameLayout) bindings[3];
    this.settingsLayout.setTag((Object)null);
    this.privacyLayout = (FrameLayout) bindings[4];
    this.privacyLayout.setTag((Object)null);
    this.termsLayout = (FrameLayout) bindings[5];
    this.termsLayout.setTag((Object)null);
    this.rateLayout = (FrameLayout) bindings[6];
    this.rateLayout.setTag((Object)null);
    v.setTag(com.almefen.spliter.ai.R.id.dataBinding, this);
    // These ids must match the onClick cases. Which view receives which handler is decided in executeBindings().
    this.rateClickListener = new ClickHandler(this, 6);
    this.privacyClickListener = new ClickHandler(this, 4);
    this.shareClickListener = new ClickHandler(this, 5);
    this.termsClickListener = new ClickHandler(this, 3);
    this.settingsClickListener = new ClickHandler(this, 1);
    this.backClickListener = new ClickHandler(this, 2);
    // Replaces the -1 assigned above, leaving only bit 2 pending for the first pass.
    synchronized (this) {
      this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Flags are taken and cleared under the lock, so a change made during this pass sets fresh
    // bits for the next one.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Going by the ids, tapping titleText dismisses, shareLayout sends the result and dismisses,
    // settingsLayout opens the terms page, privacyLayout opens the privacy page, termsLayout opens
    // the share chooser and rateLayout requests a review.
    if ((dirtyFlags & 2) != 0) {
      this.titleText.setOnClickListener(this.settingsClickListener);
      this.shareLayout.setOnClickListener(this.backClickListener);
      this.settingsLayout.setOnClickListener(this.termsClickListener);
      this.privacyLayout.setOnClickListener(this.privacyClickListener);
      this.termsLayout.setOnClickListener(this.shareClickListener);
      this.rateLayout.setOnClickListener(this.rateClickListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void setViewModel(SettingDialogFragment viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 1;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId) {
    SettingDialogFragment viewModel;
    int i = 0;
    switch (sourceId) {
        case 1:
          // Each case reloads viewModel and skips its action while it is null.
          i = ((viewModel= this.viewModel) != null ? 1 : 0);
          if (i == 0) {
            break;
          }
          viewModel.dismiss();
          break;
        case 2:
          i = ((viewModel= this.viewModel) != null ? 1 : 0);
          if (i==0){}
          else {
            // Unlike case 1, this case sends an empty result under "settingDialog" before calling
            // dismiss().
            FragmentExtensions.setResult(viewModel, "settingDialog", new Bundle(0));
            viewModel.dismiss();
          }
          break;
        case 3:
          i = ((viewModel= this.viewModel) != null ? 1 : 0);
          if (i == 0) {
            break;
          }
          Intent tos= new Intent();
          tos.setAction("android.intent.action.VIEW");
          tos.setData(Uri.parse("https://legal.example/terms"));
          viewModel.startActivity(tos);
          break;
        case 4:
          i = ((viewModel= this.viewModel) != null ? 1 : 0);
          if (i == 0) {
            break;
          }
          Intent privacy= new Intent();
          privacy.setAction("android.intent.action.VIEW");
          privacy.setData(Uri.parse("https://legal.example/privacy"));
          viewModel.startActivity(privacy);
          break;
        case 5:
          i = ((viewModel= this.viewModel) != null ? 1 : 0);
          if (i == 0) {
            break;
          }
          Intent intent= new Intent();
          // The bare link goes in EXTRA_TEXT, while the longer message is used both as EXTRA_TITLE
          // and as the chooser title.
          intent.setAction("android.intent.action.SEND");
          intent.putExtra("android.intent.extra.TEXT", "https://store.example/app");
          intent.putExtra("android.intent.extra.TITLE", "Share it to your friends now! https://store.example/app");
          intent.setType("text/plain");
          viewModel.startActivity(Intent.createChooser(intent, "Share it to your friends now! https://store.example/app"));
          break;
        case 6:
          i = ((viewModel= this.viewModel) != null ? 1 : 0);
          if (i==0) {return;}
          Context context;
          // requireContext() throws if the fragment is not attached to a context at tap time.
          context= viewModel.requireContext();
          Context appContext;
          appContext= context.getApplicationContext();
          // Falls back to the fragment's own context if the application context is null.
          if (appContext == null) appContext= context;
          ReviewManager manager;
          manager= ReviewManagerFactory.create(appContext);
          Task<ReviewInfo> task;
          // The review flow request is asynchronous; its completion goes to an ActionHandler built
          // with the manager, the value 2 and the fragment.
          task= manager.requestReviewFlow();
          task.addOnCompleteListener(new ActionHandler(manager, 2, viewModel));
          return;
        default: return;
    }
  }
}
