package app.dashboard;

/**
 * The dashboard screen as its presenter drives it.
 */
public interface DashboardView {
    void showEmptyState();
}
