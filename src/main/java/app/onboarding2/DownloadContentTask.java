/*
 * Continuation steps around the presenter's journey content download, chosen by kind: kind 0
 * starts the download, kind 1 passes the task to the view through a dispatcher, kind 2 records the
 * outcome, and any other kind populates the database. Kind 2 first clears the presenter's running
 * flag and marks the download finished in the state store, so both happen after failure,
 * cancellation and success alike. Kind 1 returns the same task it received, so the chain carries
 * on with it.
 */
package app.onboarding2;

import co.sylavik.shared.Ln;
import presenter2.CallbackDispatcher;
import app.functional.GarviDexModel;
import app.login.StaticViewAction;
import onboarding4.OnboardingStateStore;
import app.sections.model.ProfileCallbacks;
import app.task.Continuation2;
import app.task.Task2;
import app.camera.impl.Strings;

public final class DownloadContentTask implements Continuation2 {
    public final OnboardingPresenter presenter;
    public final int kind;

    public DownloadContentTask(OnboardingPresenter onboardingPresenter, int i) {
        this.kind = i;
        this.presenter = onboardingPresenter;
    }

    @Override // app.task.Continuation2
    public final Object continueWith(final Task2 task) {
        switch (kind) {
            case 0:
                // Returns the task the presenter's download start gives, so the next link chains
                // onto that download.
                return this.presenter.startJourneyDownload();
            case 1:
                OnboardingPresenter onboardingPresenter = this.presenter;
                // getClass() serves only as a null check here: it throws NullPointerException when
                // the presenter is null.
                onboardingPresenter.getClass();
                onboardingPresenter.withView(new CallbackDispatcher(9, onboardingPresenter, task));
                return task;
            case 2:
                OnboardingPresenter onboardingPresenter2 = this.presenter;
                onboardingPresenter2.isJourneyDownloadRunning = false;
                final OnboardingStateStore onboardingStateStore = onboardingPresenter2.onboardingStateStore;
                onboardingStateStore.markJourneyDownloadFinished();
                if (task.isFaulted()) {
                    // The cause is preferred for the message because the task error may wrap the
                    // real failure; with no cause, the error itself is used.
                    Throwable th = task.getError().getCause();
                    if (th == null) {
                        th = task.getError();
                    }
                    String message = th.getMessage();
                    Ln.e("OnboardingPresenter", task.getError(), Strings.concat("Load onboarding failed with error ", message));
                    OnboardingPresenter onboardingPresenter3 = this.presenter;
                    // A failure on a download step that is not the first step still applies the
                    // journey and sends StaticViewAction kind 12. A failure anywhere else, or at
                    // index 0, shows loading again through OnboardingLoadAction kind 3, which also
                    // starts the challenge timer.
                    if (onboardingPresenter3.currentStep.getType().equals("download") && onboardingPresenter3.getCurrentStepIndex() != 0) {
                        Ln.wtf("OnboardingPresenter", task.getError(), "Downloading content with journey id " + onboardingPresenter3.userProfile.getFirstDravoVioId() + " failed with error " + message);
                        onboardingPresenter3.applyJourney();
                        onboardingPresenter3.withView(new StaticViewAction(12));
                    } else {
                        onboardingPresenter3.withView(new OnboardingLoadAction(onboardingPresenter3, 3));
                    }
                } else if (task.isCancelled()) {
                    // Cancellation takes the same apply-journey path as a late download failure,
                    // but notifies the view with ProfileCallbacks kind 27 and logs only at debug
                    // level.
                    Ln.d("OnboardingPresenter", "DownloadContent was cancelled: reset Database and use default onboarding");
                    OnboardingPresenter onboardingPresenter4 = this.presenter;
                    onboardingPresenter4.applyJourney();
                    onboardingPresenter4.withView(new ProfileCallbacks(27));
                } else {
                    Ln.d("OnboardingPresenter", "Set Download Step Completed");
                    // On success the result is cast to the journey id string, which is saved
                    // before the loading step flag is set to true.
                    String str = (String) task.getResult();
                    this.presenter.firstDravoVioSaver.saveFirstDravoVioId(str);
                    onboardingStateStore.setLoadingStep(true);
                }
                // The same GarviDexModel.INSTANCE is returned after success, failure and
                // cancellation.
                return GarviDexModel.INSTANCE;
            default:
                this.presenter.dataInitializer.populateDatabase();
                return null;
        }
    }
}
