package app.purchase;

import java.util.Locale;

import org.joda.time.Period;
import org.joda.time.format.ISOPeriodFormat;
import org.joda.time.format.PeriodFormat;

import app.language.LanguageSelector;

/**
 * A sphere template's trial duration ("trialduration:p7d") in words of the app's language
 * ("7 days"); a value that is no ISO period is shown as given.
 */
public final class TrialDurationFormatter {
    public final LanguageSelector localeProvider;

    public TrialDurationFormatter(LanguageSelector localeProvider) {
        this.localeProvider = localeProvider;
    }

    public final String format(String duration) {
        try {
            Period period = ISOPeriodFormat.standard().parsePeriod(duration.trim().toUpperCase(Locale.ROOT));
            return PeriodFormat.wordBased(localeProvider.getLocale()).print(period);
        } catch (IllegalArgumentException e) {
            return duration;
        }
    }
}
