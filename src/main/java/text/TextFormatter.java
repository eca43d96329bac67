package text;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills "{{KEY}}" placeholders in content text with the values it holds. The builder calls
 * (put, withReplacement, withPlaceholder, template, ...) return a new formatter that holds one more
 * value and leave this one as it was; format and its other names apply every value held.
 * A placeholder with no value is left as it is.
 */
public class TextFormatter {

    /** One placeholder, such as {{EMAIL}}. */
    public static final Pattern KEYWORD_PATTERN = Pattern.compile("\\{\\{[A-Za-z0-9_]+\\}\\}");

    /** A placeholder for a field of the user's profile, such as {{USER_NAME}}. */
    public static final Pattern USER_FIELD_PATTERN = Pattern.compile("\\{\\{USER_([A-Za-z0-9_]+)\\}\\}");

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

    /** Fills these keywords, besides the values held, into the text it is applied to. */
    public Function<String, String> withKeywords(Map<String, String> keywords) {
        Map<String, String> all = new LinkedHashMap<>(values);
        all.putAll(keywords);
        return new TextFormatter(all)::format;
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

    /** Each text of the map filled with the values held, under the same key. */
    public Map<String, String> apply(Map<String, String> texts) {
        Map<String, String> filled = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : texts.entrySet()) {
            filled.put(entry.getKey(), format(entry.getValue()));
        }
        return filled;
    }

    /** The placeholders in the text, braces included, in the order they appear. */
    public static List<String> extractKeywords(String text) {
        List<String> keywords = new ArrayList<>();
        if (text == null) {
            return keywords;
        }
        Matcher matcher = KEYWORD_PATTERN.matcher(text);
        while (matcher.find()) {
            keywords.add(matcher.group());
        }
        return keywords;
    }
}
