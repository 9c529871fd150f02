package app.ui;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.e_2;

/** The data-binding text adapter under the name MusicItemBinding and RenameDialogBinding use. */
public final class BindingAdapters {
  private BindingAdapters() {}

  public static void setText(TextView view, CharSequence text) {
    TextViewBindingAdapter.setText(view, text);
  }

  public static void setTextWatcher(TextView view, e_2 listener) {
    TextViewBindingAdapter.setTextWatcher(view, listener);
  }
}
