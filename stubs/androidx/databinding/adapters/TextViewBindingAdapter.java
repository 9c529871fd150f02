/*
 * Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (data-binding adapters, not
 * served), with the two members the bindings use: setText leaves a view whose text is already the
 * same alone (so a two-way binding does not reset the cursor or loop), and setTextWatcher reports
 * every edit to the binding's listener as soon as the text changed (onTextChanged, before other
 * watchers' afterTextChanged).
 */
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.e_2;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (TextUtils.isEmpty(text) ? TextUtils.isEmpty(old) : TextUtils.equals(text.toString(), old.toString())) {
            return;
        }
        view.setText(text);
    }

    public static void setTextWatcher(TextView view, e_2 listener) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.a();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
