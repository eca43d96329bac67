package co.sylavik.app.ui.screen;

/**
 * Interface to implement in case the component should be refreshable on a certain event.
 */
public interface Refreshable {

    /**
     * Method to call to refresh the component and reload its data.
     */
    void refresh();
}
