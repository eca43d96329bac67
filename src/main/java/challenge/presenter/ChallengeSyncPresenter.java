/*
 * Loads challenge data for a given id off the UI thread and hands the results to a continuation on
 * the UI thread. The two Capture objects are the only state shared between the background load and
 * the UI step.
 */
package challenge.presenter;

import app.lottie.CompositeTask;

import app.skilllevel.content.ContentLoadTask;

import app.storage.UserStorage;

import app.dailycheck2.CallbackHandler;

import app.task.Capture;
import app.task.Task2;

import app.repository.ChallengeRepository;
import app.repository.GoalRepository;
import app.repository.DravoVioRepository;

public final class ChallengeSyncPresenter extends ChallengePresenterBase {

    public final ChallengeRepository challengeStore;
    public final DravoVioRepository progressStore;
    public final GoalRepository rewardStore;
    public final UserStorage userStore;

    public ChallengeSyncPresenter(ChallengeRepository challengeStore, DravoVioRepository progressStore,
                                  GoalRepository rewardStore, UserStorage userStore) {
        this.challengeStore = challengeStore;
        this.progressStore = progressStore;
        this.rewardStore = rewardStore;
        this.userStore = userStore;
    }

    @Override
    public final void setChallengeId(String challengeId) {
        withView(new CallbackHandler(this, 6));
        // Both captures go to both tasks, in opposite order: the loader receives progress then
        // challenge, and the UI step receives challenge then progress.
        Capture challengeCapture = new Capture<>();
        Capture progressCapture = new Capture<>();

        Task2.callInBackground(new ContentLoadTask(this, challengeId, progressCapture, challengeCapture, 2))
                .continueWith(new CompositeTask(10, this, challengeCapture, progressCapture), Task2.UI_THREAD_EXECUTOR, null);
    }

}
