package app.calendar;

import app.repository.StreakRepository;

/**
 * What the today list's streak section is loaded from (app.today.sections.SectionItemMapper): the
 * stored streak days and the weekday names the streak's week is shown under.
 */
public final class StreakLoader {
    public final StreakRepository historyStore;
    public final WeekdayNamesProvider weekdayNamesProvider;

    public StreakLoader(StreakRepository historyStore, WeekdayNamesProvider weekdayNamesProvider) {
        this.historyStore = historyStore;
        this.weekdayNamesProvider = weekdayNamesProvider;
    }
}
