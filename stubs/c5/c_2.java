// Stand-in for the shipped build's obfuscated name of data binding's TextViewBindingAdapter
// (androidx.databinding.adapters, an AAR): a is setText, which sets the text only when it differs
// from the one shown, so the cursor and spans of an unchanged text stay.
package c5;

import android.text.Spanned;
import android.widget.TextView;

public final class c_2 {

    private c_2() {
    }

    public static void a(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        int length = str1.length();
        if (length != str2.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return true;
            }
        }
        return false;
    }
}
