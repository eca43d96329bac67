package app.today.data;

/**
 * The Today data source the component hands the Today presenter; the presenter keeps it and calls
 * nothing on it yet.
 */
public final class TodayDataSource {
}
