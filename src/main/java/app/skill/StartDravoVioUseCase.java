package app.skill;

import java.util.Optional;

import app.analytics.AnalyticsTracker;
import app.prefetch2.EventStore;
import app.sync3.DravoVioSyncScheduler;
import app.time.AppDateTime;
import co.sylavik.shared.data.Dravovio;
import today.plan.CardUnlockHandler;
import today.plan.MarkCardAsCompletedUseCase;
import today.plan.TodayPlanManager;

/**
 * Starts a skill track: the track becomes the current one (the id the Today plan reads its cards
 * for) and is marked started, and the first card of the plan is opened.
 */
public class StartDravoVioUseCase {
    /** The Today plan of the current track; its custom cards are what the Today list and its dispatchers ask about. */
    public final TodayPlanManager skillTracks;
    public final CardUnlockHandler cardUnlockHandler;
    public final MarkCardAsCompletedUseCase markCardAsCompletedUseCase;
    public final SkillLevelCompleter skillLevelCompleter;
    public final DravoVioMarker dravoVioMarker;
    public final DravoVioSyncScheduler dravoVioSyncScheduler;
    public final AnalyticsTracker analyticsTracker;
    public final AppDateTime appDateTime;
    public final EventStore eventStore;
    public final SkillRecordHandler skillRecordHandler;

    public StartDravoVioUseCase(TodayPlanManager skillTracks, CardUnlockHandler cardUnlockHandler,
                                MarkCardAsCompletedUseCase markCardAsCompletedUseCase, SkillLevelCompleter skillLevelCompleter,
                                DravoVioMarker dravoVioMarker, DravoVioSyncScheduler dravoVioSyncScheduler,
                                AnalyticsTracker analyticsTracker, AppDateTime appDateTime, EventStore eventStore,
                                SkillRecordHandler skillRecordHandler) {
        this.skillTracks = skillTracks;
        this.cardUnlockHandler = cardUnlockHandler;
        this.markCardAsCompletedUseCase = markCardAsCompletedUseCase;
        this.skillLevelCompleter = skillLevelCompleter;
        this.dravoVioMarker = dravoVioMarker;
        this.dravoVioSyncScheduler = dravoVioSyncScheduler;
        this.analyticsTracker = analyticsTracker;
        this.appDateTime = appDateTime;
        this.eventStore = eventStore;
        this.skillRecordHandler = skillRecordHandler;
    }

    /**
     * The track's id is stored as the current track, the previous current track's cards leave the
     * Today screen, the track is marked started (its "Journey Start" says whether it was before)
     * and synced whole, then the first available card is opened. fromChallenge and ritualId (set
     * when a challenge starts the track) are taken as the schedulers hand them; nothing here reads
     * them yet.
     */
    public void startTrack(Dravovio track, boolean fromChallenge, Optional<String> challengeId, Optional<String> ritualId) {
        app.storage.StringPreference currentTrack = skillTracks.dravoVioIdProvider;
        String previous = currentTrack.getValue();
        if (previous != null && !previous.equals(track.getUid())) {
            dravoVioMarker.markTrackSeen(previous);
        }
        currentTrack.storage.putString(currentTrack.key, track.getUid());
        boolean startedBefore = Boolean.TRUE.equals(track.get(Dravovio.startedColumn));
        skillRecordHandler.chainUnlocker.markStarted(track.getUid());
        dravoVioSyncScheduler.scheduleDravoVioSync(track.getUid());
        analyticsTracker.trackJourneyEvent(track, true, startedBefore, challengeId, Optional.empty());
        cardUnlockHandler.openFirstAvailableCard();
    }
}
