/*
 * Records one habit on a date, with completed, skipped and snoozed flags and a note. All fields
 * are final, and nothing here checks that the flags exclude each other or rejects null.
 */
package app.habit.session;

import co.sylavik.shared.data.Ritual;

import org.joda.time.DateTime;

public final class HabitSession {

    public final Ritual habit;
    public final DateTime date;
    public final boolean completed;
    public final boolean skipped;
    public final boolean snoozed;
    public final String note;

    public HabitSession(Ritual habit, DateTime date, boolean completed, boolean skipped, boolean snoozed, String note) {
        this.habit = habit;
        this.date = date;
        this.completed = completed;
        this.skipped = skipped;
        this.snoozed = snoozed;
        this.note = note;
    }
}
