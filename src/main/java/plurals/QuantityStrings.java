package plurals;

import android.icu.text.RuleBasedNumberFormat;

import java.util.Locale;

/**
 * Numbers written as ordinals in a locale's own rules (1st, 2nd in English; 1., 2. in German),
 * as the date labels show the day of the month.
 */
public class QuantityStrings {

    public QuantityStrings() {
    }

    public String format(int number, Locale locale) {
        return new RuleBasedNumberFormat(locale, RuleBasedNumberFormat.ORDINAL).format(number);
    }
}
