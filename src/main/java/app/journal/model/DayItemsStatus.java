package app.journal.model;

import app.journalhome.JournalHomeState;

/**
 * The status the journal state holds for a day in place of its info: LOADING while the day's
 * items load, ERROR when the load failed (dispatch6.DispatchingCallback 0 stores it), and Loaded
 * with the day's state once the load ends (postdetails.SwitchTask 3 stores it).
 */
public class DayItemsStatus extends JournalDayInfo {
    public static final DayItemsStatus LOADING = new DayItemsStatus("LOADING");
    public static final DayItemsStatus ERROR = new DayItemsStatus("ERROR");

    private final String name;

    private DayItemsStatus(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /** A loaded day: what the day page shows for it. */
    public static final class Loaded extends DayItemsStatus {
        public final JournalHomeState dayState;

        public Loaded(JournalHomeState dayState) {
            super("LOADED");
            this.dayState = dayState;
        }

        @Override
        public String toString() {
            return "LOADED " + dayState;
        }
    }
}
