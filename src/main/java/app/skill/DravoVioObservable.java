package app.skill;

import app.analytics.AnalyticsTracker;
import app.content.sync.ContentRemoteApi;
import app.task.Task2;
import co.sylavik.shared.data.Dravovio;

/**
 * The skill track the feed, post and tab screens wait on before they reload (their
 * continuations read the task's result as a Dravovio). Built with the content backend and
 * analytics. Nothing in the program hands it a track, so the task completes with no track (null).
 */
public class DravoVioObservable {
    public final ContentRemoteApi contentApi;
    public final AnalyticsTracker analyticsTracker;

    public DravoVioObservable(ContentRemoteApi contentApi, AnalyticsTracker analyticsTracker) {
        this.contentApi = contentApi;
        this.analyticsTracker = analyticsTracker;
    }

    public Task2<Dravovio> observeSkillTracks() {
        return Task2.forResult(null);
    }
}
