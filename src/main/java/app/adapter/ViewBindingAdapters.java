package app.adapter;

import android.view.View;

/** ui.BindingAdapters.setVisible under the name MusicDetailBinding uses. */
public final class ViewBindingAdapters {
  private ViewBindingAdapters() {}

  /** true: GONE, false: VISIBLE. */
  public static void bindVisibility(View view, boolean hide) {
    ui.BindingAdapters.setVisible(view, hide);
  }
}
