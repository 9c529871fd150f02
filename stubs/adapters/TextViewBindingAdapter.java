/*
 * Stand-in for the data-binding adapters' TextViewBindingAdapter under the package some bindings use
 * (adapters); the work is done by androidx.databinding.adapters.TextViewBindingAdapter.
 */
package adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(view, text);
    }
}
