package app.journal.model;

/**
 * The loading status the journal state holds for a day in place of its info: LOADING while the
 * day's items load, ERROR when the load failed (dispatch6.DispatchingCallback 0 stores it).
 */
public final class DayItemsStatus extends JournalDayInfo {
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
}
