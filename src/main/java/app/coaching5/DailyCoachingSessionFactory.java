/*
 * Holds the dependencies every daily coaching session shares and builds one session per coaching
 * type on demand; CoachingTypes also reads its Feature to decide which types get a session.
 */
package app.coaching5;

import app.repository.CoachingStore;
import app.time.Clock;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.data.source.remote.PathTypefaceHolder;

public final class DailyCoachingSessionFactory {

    public final PathTypefaceHolder remote;
    public final WeekPositionStore positionStore;
    public final CoachingStore syncer;
    /**
     * Not passed into sessions; CoachingTypes reads it to pick which types are created.
     */
    public final Feature features;
    public final Clock service;

    /**
     * Parameter names differ from the fields: featureHelper becomes features, dailyCoaching
     * becomes remote, store becomes syncer.
     */
    public DailyCoachingSessionFactory(Feature featureHelper,
                                       PathTypefaceHolder dailyCoaching,
                                       CoachingStore store,
                                       WeekPositionStore positionStore,
                                       Clock clock) {
        this.features = featureHelper;
        this.remote = dailyCoaching;
        this.syncer = store;
        this.positionStore = positionStore;
        this.service = clock;
    }

    /**
     * Each call returns a new session, so two calls with the same type give distinct objects that
     * still share the same stores and remote holder.
     */
    public DailyCoachingSession createSession(DailyCoachingType dailyCoachingType) {
        return new DailyCoachingSession(remote, syncer, positionStore, service, dailyCoachingType);
    }

}
