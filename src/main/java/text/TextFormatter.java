package text;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fills "{{KEY}}" placeholders in content text with the values it holds. The builder calls
 * (put, withReplacement, withPlaceholder, template, ...) return a new formatter that holds one more
 * value and leave this one as it was; format and its other names apply every value held.
 * A placeholder with no value is left as it is.
 */
public class TextFormatter {

    protected final Map<String, String> values;

    public TextFormatter() {
        this(new LinkedHashMap<>());
    }

    public TextFormatter(Map<String, String> values) {
        this.values = new LinkedHashMap<>(values);
    }

    public String format(String text) {
        if (text == null) {
            return null;
        }
        String result = text;
        for (Map.Entry<String, String> entry : values.entrySet()) {
            result = result.replace(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
        }
        return result;
    }

    /** A formatter for this content, holding the same values. */
    public TextFormatter prepare(String content) {
        return new TextFormatter(values);
    }

    public TextReplacement replace(String placeholder, String value) {
        return new TextReplacement(this, placeholder, value);
    }

    public TextFormatter put(String placeholder, String value) {
        return replace(placeholder, value);
    }

    public TextFormatter withReplacement(String placeholder, String value) {
        return replace(placeholder, value);
    }

    public TextFormatter withPlaceholder(String placeholder, String value) {
        return replace(placeholder, value);
    }

    public TextFormatter withVariable(String placeholder, String value) {
        return replace(placeholder, value);
    }

    public TextFormatter template(String placeholder, String value) {
        return replace(placeholder, value);
    }

    public String applyTo(String text) {
        return format(text);
    }

    public String fill(String text) {
        return format(text);
    }

    public String resolve(String text) {
        return format(text);
    }

    public String localize(String text) {
        return format(text);
    }

    public String resolveKey(String text) {
        return format(text);
    }

    public String resolveText(String text) {
        return format(text);
    }

    public String resolveSomeKeywordsIn(String text) {
        return format(text);
    }
}
