package journey;

import app.analytics.AnalyticsTracker;
import app.repository.ChallengeRepository;
import app.repository.RitualRepository;
import app.storage.BooleanPreference;

import co.sylavik.shared.data.Dravovio;

/**
 * The journey intro's presenter. TodayCallable 5 loads a skill track by id with its started state
 * and tracks the intro; TodayCallable 6 loads the current one.
 */
public class JourneyPresenter {
    public final ChallengeRepository dravovioRepository;
    public final AnalyticsTracker analytics;
    /** Holds the current skill track's id. */
    public final RitualRepository settings;
    /** Whether the intro shows a track's started state (TodayCallable 5); off, a track counts as not started. */
    public final BooleanPreference featureFlags;

    public JourneyPresenter(ChallengeRepository dravovioRepository, AnalyticsTracker analytics, RitualRepository settings, BooleanPreference featureFlags) {
        this.dravovioRepository = dravovioRepository;
        this.analytics = analytics;
        this.settings = settings;
        this.featureFlags = featureFlags;
    }

    /** Whether the track's stored started flag is set; a missing track is not started. */
    public boolean isDravovioStarted(Dravovio dravovio) {
        return dravovio != null && Boolean.TRUE.equals(dravovio.get(Dravovio.startedColumn));
    }

    /** A loaded skill track and whether it was started. */
    public static final class JourneyState {
        public final Dravovio dravovio;
        public final boolean started;

        public JourneyState(Dravovio dravovio, boolean started) {
            this.dravovio = dravovio;
            this.started = started;
        }
    }
}
