package app.text;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The {{KEYWORD}} placeholders of content and message texts. */
public final class TextFormatter {

    /** One placeholder, such as {{EMAIL}}. */
    public static final Pattern KEYWORD_PATTERN = Pattern.compile("\\{\\{[A-Za-z0-9_]+\\}\\}");

    /** A placeholder for a field of the user's profile, such as {{USER_NAME}}. */
    public static final Pattern USER_FIELD_PATTERN = Pattern.compile("\\{\\{USER_([A-Za-z0-9_]+)\\}\\}");

    private TextFormatter() {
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
