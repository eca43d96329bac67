/*
 * Abstract presenter bound to CoachingView that declares the coaching operations, keyed by series
 * or entry id, for a concrete subclass to implement.
 */
package coaching2;

import presenter.BasePresenter;

public abstract class BaseCoachingPresenter extends BasePresenter<CoachingView> {

    public abstract void openCoaching(String seriesId);

    /**
     * Receives a GarviDexAction, whose type decides which entry operation is meant.
     */
    public abstract void handleAction(GarviDexAction action);

    public abstract void deleteSeries(String seriesId);

    public abstract void updateProgress(String seriesId);

    public abstract void reload();

    public abstract void refresh();

    public abstract void playEntry(String entryId);

    public abstract void executeEntryAction(String entryId);

}
