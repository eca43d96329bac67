package format;

import java.util.Locale;

import app.timing.PeriodParseBucket;

/**
 * Parses a period's text into a bucket, as app.rules.RecaptchaCallWrapper.parseOrThrow calls it.
 */
public interface PeriodParser {

    /**
     * Parses text from position into bucket; returns the position after the parsed text, or the
     * bitwise complement (~) of the position where parsing failed.
     */
    int parseInto(PeriodParseBucket bucket, String text, int position, Locale locale);
}
