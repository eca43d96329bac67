package format;

/**
 * The error text of a period that does not parse, in Joda-Time's wording (app.rules.RecaptchaCallWrapper throws it
 * when parsing stops before the end of the text).
 */
public final class PeriodFormatUtils {
    private PeriodFormatUtils() {
    }

    public static String formatError(int errorPos, String text) {
        int sampleLen = errorPos + 32;
        String sampleText = text.length() <= sampleLen + 3 ? text : text.substring(0, sampleLen).concat("...");
        if (errorPos <= 0) {
            return "Invalid format: \"" + sampleText + '"';
        }
        if (errorPos >= text.length()) {
            return "Invalid format: \"" + sampleText + "\" is too short";
        }
        return "Invalid format: \"" + sampleText + "\" is malformed at \"" + sampleText.substring(errorPos) + '"';
    }
}
