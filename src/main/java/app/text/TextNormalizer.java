package app.text;

import android.text.Html;
import android.text.Spanned;

/**
 * Turns a text field's styled text into HTML, the form notes are stored in; option is one of
 * Html's TO_HTML_ options (1 puts each line in its own paragraph).
 */
public final class TextNormalizer {
    private TextNormalizer() {
    }

    public static String toHtml(Spanned text, int option) {
        return Html.toHtml(text, option);
    }
}
