package coaching;

/**
 * One entry row of a coaching series as GarviDexPresenter reads it back when an entry is opened:
 * its lock (null when the row is open) and its download state (1 not downloaded, 2 downloaded,
 * 3 error, as EnumNames.downloadStateName names them).
 */
public interface SeriesItem {
    Object getLock();

    int getState();
}
