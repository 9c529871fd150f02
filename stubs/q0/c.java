/*
 * Stand-in for the data-binding adapters' TextViewBindingAdapter under the name MusicSubBinding uses
 * (q0.c, a = setText); the work is done by androidx.databinding.adapters.TextViewBindingAdapter.
 */
package q0;

import android.widget.TextView;

public class c {
    public static void a(TextView view, CharSequence text) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(view, text);
    }
}
