/*
 * Adapts an AlarmStore and a fixed date to DeepLinkValidator: apply casts its input to Ritual and
 * asks the store whether that ritual has an alarm on the date.
 */
package app.repository;

import co.sylavik.shared.data.Ritual;

import org.joda.time.DateTime;

import validation.DeepLinkValidator;

public final class RitualDatePredicate implements DeepLinkValidator {
    public final AlarmStore checker;
    public final DateTime date;
    public RitualDatePredicate(AlarmStore checker, DateTime date) {
        this.checker = checker;
        this.date = date;
    }
    @Override
    public boolean apply(Object input) {
        // Any input that is not a Ritual throws ClassCastException.
        Ritual ritual = (Ritual) input;
        return checker.hasAlarmOn(ritual, date);
    }
}
