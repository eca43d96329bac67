package app.onboarding2;

import app.onboarding.OnboardingTask;
import app.task.Continuation2;
import app.task.Task2;
import co.sylavik.shared.data.OnboardingStepVideo;
import onboarding.OnboardingDefinition;

/**
 * Kind 0 follows a video step whose video is at hand (ResultContinuation 24): its texts formatted
 * (app.today2.TaskCallable 6), the step is shown. Kind 1 follows an applied onboarding: the
 * "Onboarding Applied" event is sent in the background with the source the load came from
 * (OnboardingTask 6), and the onboarding's first step is loaded (a download step starts the
 * journey's download, RitualCallbackDispatcher 9).
 */
public final class DravoVioSyncTask implements Continuation2 {
    public final OnboardingPresenter presenter;
    public final String source;
    public final int kind;

    public DravoVioSyncTask(OnboardingPresenter presenter, String source, int kind) {
        this.presenter = presenter;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task2 task) {
        switch (kind) {
            case 0: {
                OnboardingStepVideo step = (OnboardingStepVideo) task.getResult();
                presenter.withView(view -> view.showVideo(step));
                return null;
            }
            case 1: {
                // The apply step hands on the task that applies the onboarding; this runs again
                // once that task has succeeded.
                if (task.getResult() instanceof Task2) {
                    return ((Task2) task.getResult()).onSuccessTask(this);
                }
                OnboardingDefinition definition = (OnboardingDefinition) task.getResult();
                Task2.callInBackground(new OnboardingTask(6, presenter, definition, source));
                presenter.goToNextStep();
                return Task2.forResult(null);
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
