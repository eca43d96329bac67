package text;

/**
 * A formatter holding its parent's values and one more placeholder with its value.
 */
public class TextReplacement extends TextFormatter {

    public TextReplacement(TextFormatter parent, String placeholder, String value) {
        super(parent.values);
        values.put(placeholder, value);
    }
}
