/*
 * Declares what a presenter bound to a CoachingView2 must do: load and start entries, open and
 * reload a series, show series progress for some days back, and start playback with context,
 * trigger and a picture-in-picture flag.
 */
package coaching2;

import co.sylavik.shared.mvp.coaching.domain.model.CoachingContext;
import presenter.BasePresenter;

public abstract class CoachingPresenter2 extends BasePresenter<CoachingView2> {
    public abstract void loadEntry(String entryId);

    public abstract void openSeries(String seriesId);

    public abstract void reloadSeries(String seriesId);

    public abstract void showSeriesProgress(String seriesId, int nbDaysBack);

    public abstract void startEntry(String entryId);

    public abstract void startSeriesPlayback(String entryId, CoachingContext coachingContext, app.coaching.presenter.CoachingPresenter.EntryPoint trigger, boolean pictureInPicture);
}
