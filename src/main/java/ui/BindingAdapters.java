package ui;

import android.view.View;

/**
 * Visibility adapters of the bindings. The flag they take says "hide": the start screen's continue
 * text, the guide's steps and the mixer's stem rows show exactly when it is false.
 */
public final class BindingAdapters {
  private BindingAdapters() {}

  /** true: GONE, false: VISIBLE. */
  public static void setVisible(View view, boolean hide) {
    view.setVisibility(hide ? View.GONE : View.VISIBLE);
  }

  /** true: INVISIBLE, so the view keeps its measured size (the slider's value bubble), false: VISIBLE. */
  public static void setHide(View view, boolean hide) {
    view.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
  }
}
