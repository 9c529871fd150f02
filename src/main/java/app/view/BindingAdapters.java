package app.view;

import android.view.View;

/** ui.BindingAdapters.setVisible under the name StartBinding uses. */
public final class BindingAdapters {
  private BindingAdapters() {}

  /** true: GONE, false: VISIBLE. */
  public static void setVisible(View view, boolean hide) {
    ui.BindingAdapters.setVisible(view, hide);
  }
}
