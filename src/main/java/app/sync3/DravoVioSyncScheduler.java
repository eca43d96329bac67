/*
 * Schedules skill syncs and decides whether one is due. scheduleDravoVioSync enqueues a
 * SkillSyncOperation for one id on the OperationScheduler. shouldSyncSkills answers false at once
 * until onboarding has been complete for two days; after that it asks the remote API for the
 * user's minor version and passes the result through TaskDispatcher kind 11, IndexedContinuation
 * kind 26 and ActionDispatcher kind 8. The constructor builds the handler and takes the worker
 * from that same scheduler.
 */
package app.sync3;

import androidx.compose.ui.platform.b2_2;

import app.content.sync.VersionRepository;
import app.continuation.IndexedContinuation;
import app.dispatch6.TaskDispatcher;
import app.language.DaysSinceOnboarding;
import cyvonia.ActionDispatcher;
import app.skill.SkillChallengeChecker;
import app.storage.BooleanPreference;
import app.storage.StringPreference;
import app.features.FeatureFlags;
import app.syncstate.SyncTracker;
import sync.SyncUseCaseCollectionProvider;
import app.task.Task2;
import co.sylavik.shared.operation.OperationRunner;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.operation.SkillSyncOperation;
import co.sylavik.shared.util.RuntimeAssert;

public final class DravoVioSyncScheduler {

    /**
     * The scheduler that scheduleDravoVioSync enqueues to; handler and worker are derived from it
     * too.
     */
    public final OperationScheduler operationScheduler;
    public final BooleanPreference skillSyncEnabled;
    public final StringPreference lastSyncPreference;
    public final SyncUseCaseCollectionProvider synchronizers;
    public final DaysSinceOnboarding daysSinceOnboarding;
    public final FeatureFlags featureFlags;
    public final SyncTracker syncTracker;
    public final SkillSyncStatus skillSyncStatus;
    public final SkillChallengeChecker skillChecker;
    /** Schedules a content update for each synchronizer once a skill sync is due (cyvonia.ActionDispatcher 8). */
    public final ContentUpdateSyncScheduler handler;
    /** Runs the queued operations. */
    public final OperationRunner worker;

    public DravoVioSyncScheduler(OperationScheduler operationScheduler, BooleanPreference skillSyncEnabled, StringPreference lastSyncPreference, SyncUseCaseCollectionProvider synchronizers, DaysSinceOnboarding daysSinceOnboarding, FeatureFlags featureFlags,
            SyncTracker syncTracker, SkillSyncStatus skillSyncStatus, SkillChallengeChecker skillChecker) {
        this.operationScheduler = operationScheduler;
        this.skillSyncEnabled = skillSyncEnabled;
        this.lastSyncPreference = lastSyncPreference;
        this.synchronizers = synchronizers;
        this.daysSinceOnboarding = daysSinceOnboarding;
        this.featureFlags = featureFlags;
        this.syncTracker = syncTracker;
        this.skillSyncStatus = skillSyncStatus;
        this.skillChecker = skillChecker;
        // Gets the same scheduler and synchronizer collection passed to this constructor.
        this.handler = new ContentUpdateSyncScheduler(operationScheduler, synchronizers);
        // Read from the scheduler's operations field rather than injected on its own.
        this.worker = operationScheduler.operations;
    }

    public final void scheduleDravoVioSync(String dravoVioId) {
        // When dravoVioId fails this check, debug builds crash and other builds return without
        // enqueuing.
        if (b2_2.v0(dravoVioId)) {
            RuntimeAssert.crashInDebug("Called scheduleFullDravoVioSync() without dravoVioId");
            return;
        }

        // A new operation is made on every call; this method itself does not skip an id it has
        // already enqueued.
        operationScheduler.enqueue(new SkillSyncOperation(dravoVioId));
    }

    public final Task2<Boolean> shouldSyncSkills() {
        // Fewer than two days since onboarding finished, e.g. 0 or 1, yields an already finished
        // false task with no network call; 2 or more goes on to the version check.
        if (daysSinceOnboarding.daysSinceOnboardingComplete() < 2) {
            return Task2.forResult(Boolean.FALSE);
        }
        // The session, version repository and API are all reached through the tracker, so the user
        // id matches the tracker's session.
        SyncTracker syncTracker = this.syncTracker;
        String userId = syncTracker.session.getUserId();
        VersionRepository versionRepository = syncTracker.versionRepository;
        // ActionDispatcher kind 8 gets this scheduler and the chained task, and its result is the
        // Boolean this method returns.
        return versionRepository.api.getMinorVersion(userId)
                .onSuccess(new TaskDispatcher(11, versionRepository, userId))
                .onSuccess(new IndexedContinuation(syncTracker, 26))
                .continueWith(new ActionDispatcher(this, 8));
    }
}
