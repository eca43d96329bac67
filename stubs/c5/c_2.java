// Stand-in for the shipped build's obfuscated name of data binding's TextViewBindingAdapter
// (androidx.databinding.adapters, an AAR): a is setText, which sets the text only when it differs
// from the one shown (the app's own app.ui.text.TextBinder does the same).
package c5;

import android.widget.TextView;

import app.ui.text.TextBinder;

public final class c_2 {

    private c_2() {
    }

    public static void a(TextView view, CharSequence text) {
        TextBinder.setText(view, text);
    }
}
