/*
 * Stand-in for the data-binding adapters' TextViewBindingAdapter under the name some bindings use
 * (adapters.TextViewAdapter); the work is done by androidx.databinding.adapters.TextViewBindingAdapter.
 */
package adapters;

import android.widget.TextView;

import androidx.databinding.e_2;

public class TextViewAdapter {
    public static void setText(TextView view, CharSequence text) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(view, text);
    }

    public static void setTextWatcher(TextView view, e_2 listener) {
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(view, listener);
    }
}
