package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import app.ui.text.TextBinder;

/**
 * A bound text for any view (ComposePostBinding binds the post text to its preview): a text view
 * shows it, any other view carries it as its content description.
 */
public final class ResourceDefaults {
    private ResourceDefaults() {
    }

    public static void setText(View view, CharSequence text) {
        if (view instanceof TextView) {
            TextBinder.setText((TextView) view, text);
        } else {
            view.setContentDescription(text);
        }
    }
}
