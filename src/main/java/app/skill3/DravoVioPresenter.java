package app.skill3;

/**
 * Presenter of the dravovio screen.
 */
public interface DravoVioPresenter {
    /** Reloads the model. */
    void refresh();

    Object getModel();

    /** A level of the dravovio, shown by the view. */
    final class Level {
    }
}
