/*
 * Presenter that syncs a user through the repositories and reports to a RemoteActionView. Both
 * sync methods run the same background callable, OnboardingTaskCallable with selector 3 and the
 * given id. They differ only in the continuation that follows it on Task's default executor:
 * syncUser uses OperationContinuation kind 0, and forceSyncUser uses SyncContinuation with
 * selector 4.
 */
package app.sync4;

import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;

import java.util.ArrayList;

import app.today.sections.SectionSource;

import app.storage.UiStorage;

import app.onboarding2.OnboardingTaskCallable;

import settings.sync.SyncContinuation;

import app.repository.ChallengeRepository;
import app.repository.GoalRepository;
import app.repository.DravoVioRepository;

import app.repository.RitualRepository;

import app.task.Task;

public final class ProfileSyncPresenter extends RemoteActionPresenter {
    /**
     * Not final and not set by the constructor: cachedTabs and cachedUser start as null, and
     * tabCount starts as 0.
     */
    public ArrayList<SkillLevel> cachedTabs;
    public Skill cachedUser;
    public final SectionSource feedbackSync;
    public final GoalRepository goalRepository;
    public final RitualRepository ritualRepository;
    public int tabCount;
    public final ChallengeRepository challengeRepository;
    public final UiStorage uiStorage;
    public final DravoVioRepository dravoVioRepository;

    @Override
    public final Task<Void> syncUser(final String id) {
        return Task.callInBackground(
                new OnboardingTaskCallable(
                        3,
                        this,
                        id)).continueWith(new OperationContinuation(
                this,
                0), Task.DEFAULT_EXECUTOR, null);
    }

    /**
     * Field names do not follow the parameter types: remoteStore holds the DravoVioRepository,
     * localStore the GoalRepository, pendingStore the ChallengeRepository, analytics the
     * RitualRepository and feedbackSync the SectionSource.
     */
    public ProfileSyncPresenter(DravoVioRepository dravoVioRepository,
                                GoalRepository goalRepository,
                                ChallengeRepository challengeRepository,
                                UiStorage session,
                                RitualRepository analyticsTracker,
                                SectionSource mySkillAccessor) {
        // Parameter names differ from the fields: session goes to uiStorage, analyticsTracker to
        // ritualRepository and mySkillAccessor to feedbackSync.
        this.uiStorage = session;
        this.dravoVioRepository = dravoVioRepository;
        this.goalRepository = goalRepository;
        this.challengeRepository = challengeRepository;
        this.feedbackSync = mySkillAccessor;
        this.ritualRepository = analyticsTracker;
    }

    @Override
    public final Task<Void> forceSyncUser(final String userId) {
        return Task.callInBackground(
                new OnboardingTaskCallable(3,
                        this,
                        userId)).continueWith(
                new SyncContinuation(
                        this,
                        4), Task.DEFAULT_EXECUTOR, null);
    }
}
