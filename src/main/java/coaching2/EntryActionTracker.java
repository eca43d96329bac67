/*
 * A Callback that takes a GarviDexEntry and reports playback progress to the presenter's
 * CoachingTracker. The report combines the series id and progress fixed at construction, the
 * entry's duration and subtitle, the SERIES type, and the presenter's coaching context.
 */
package coaching2;

import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.mvp.coaching.domain.model.CoachingContext;
import app.functional.Callback;
import app.coaching.tracker.CoachingTracker;

public final class EntryActionTracker implements Callback {
    public final CoachingPresenter presenter;
    public final app.coaching.presenter.CoachingPresenter.EntryPoint trigger;
    public final int progress;
    public final String seriesId;

    public EntryActionTracker(CoachingPresenter coachingPresenter, String seriesId, int progress) {
        // The trigger is always BUTTON_TAP, and the constructor offers no way to choose another.
        app.coaching.presenter.CoachingPresenter.EntryPoint entryPoint = app.coaching.presenter.CoachingPresenter.EntryPoint.BUTTON_TAP;
        this.presenter = coachingPresenter;
        this.seriesId = seriesId;
        this.trigger = entryPoint;
        this.progress = progress;
    }

    @Override
    public final void accept(Object obj) {
        String seriesId = this.seriesId;
        app.coaching.presenter.CoachingPresenter.EntryPoint trigger = this.trigger;
        GarviDexEntry garviDexEntry = (GarviDexEntry) obj;
        CoachingPresenter coachingPresenter = this.presenter;
        CoachingTracker playbackTracker = coachingPresenter.tracker;
        String subtitle = garviDexEntry.getSubtitle();
        DailyCoachingType coachingType = DailyCoachingType.SERIES;
        // The context is read when accept runs, not at construction, so any change the presenter
        // made in between is the one reported.
        CoachingContext coachingContext = coachingPresenter.coachingContext;
        // getDuration is unboxed with intValue, so an entry with no duration throws
        // NullPointerException here.
        playbackTracker.logProgress(this.progress, garviDexEntry.getDuration().intValue(), coachingType, trigger, coachingContext, seriesId, subtitle);
    }
}
