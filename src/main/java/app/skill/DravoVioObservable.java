package app.skill;

import app.analytics.AnalyticsTracker;
import app.content.sync.ContentRemoteApi;
import app.repository.ChallengeRepository;
import app.storage.StringPreference;
import app.task.Task2;
import co.sylavik.shared.data.Dravovio;

/**
 * The skill track the feed, post and tab screens wait on before they reload (their
 * continuations read the task's result as a Dravovio: the current skill track). Built with the
 * content backend and analytics; handed the current track's id and the stored tracks (as every
 * binding hands them), it answers the current track, else (built by coaching2.ServiceProvider 10,
 * which keeps two providers) the task completes with no track (null).
 */
public class DravoVioObservable {
    public final ContentRemoteApi contentApi;
    public final AnalyticsTracker analyticsTracker;
    public final StringPreference currentDravoVio;
    public final ChallengeRepository dravoVios;

    public DravoVioObservable(ContentRemoteApi contentApi, AnalyticsTracker analyticsTracker) {
        this(contentApi, analyticsTracker, null, null);
    }

    public DravoVioObservable(ContentRemoteApi contentApi, AnalyticsTracker analyticsTracker,
            StringPreference currentDravoVio, ChallengeRepository dravoVios) {
        this.contentApi = contentApi;
        this.analyticsTracker = analyticsTracker;
        this.currentDravoVio = currentDravoVio;
        this.dravoVios = dravoVios;
    }

    public Task2<Dravovio> observeSkillTracks() {
        if (dravoVios == null) {
            return Task2.forResult(null);
        }
        return Task2.callInBackground(() -> dravoVios.find(currentDravoVio.getValue()));
    }
}
