package app.sphere;

import java.util.Optional;

import app.onboarding2.OnboardingTaskCallable;
import app.sections.model.ProfileTask;
import app.sphere.presentation.FullSphereView;
import app.task.Task2;

import presenter.BasePresenter;

import sphere.SphereDialogsConfigProvider;

/**
 * Presenter of the full sphere dialog: for the source the dialog was opened from, it picks the
 * dialog config (OnboardingTaskCallable 6: the source's config, else the default one) and shows it
 * (ProfileTask 17, TaskResultAction's dialog-config kind).
 */
public final class FullSphereDialogPresenter extends BasePresenter<FullSphereView> {
    public final SphereDialogsConfigProvider configProvider;

    public FullSphereDialogPresenter(SphereDialogsConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    public void setSource(Optional<String> source) {
        Task2.call(new OnboardingTaskCallable(6, this, source))
                .continueWith(new ProfileTask(this, 17), Task2.UI_THREAD_EXECUTOR, null);
    }
}
