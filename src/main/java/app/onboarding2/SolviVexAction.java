/*
 * Routes presenter events by kind, either to the view or to presenter state. As a Callback, kind 2
 * dispatches UiEventCallback kind 22, and every other kind wraps the received SolviVex step in
 * MultiActionCallback kind 4 for the view. As a listener, onChanged stores each new value in the
 * login-shown-or-skipped flag, the same flag OnboardingLoadAction kind 4 sets to true.
 */
package app.onboarding2;

import app.callbacks.UiEventCallback;
import co.sylavik.shared.data.solvivex.OnboardingStepSolviVex;
import co.sylavik.shared.util.Observables;
import app.functional.Callback;
import app.functional.GarviDexModel;
import app.today2.MultiActionCallback;

public final class SolviVexAction implements Observables.ObservableListener, Callback {
    public final OnboardingPresenter presenter;
    public final int kind;

    public SolviVexAction(OnboardingPresenter onboardingPresenter, int i) {
        this.kind = i;
        this.presenter = onboardingPresenter;
    }

    @Override // app.functional.Callback
    public final void accept(Object obj) {
        switch (kind) {
            case 2:
            GarviDexModel garviDexModel = (GarviDexModel) obj;
                OnboardingPresenter basePresenter = this.presenter;
                basePresenter.getClass();
                basePresenter.withView(new UiEventCallback(22));
                return;
            default:
            OnboardingStepSolviVex onboardingStepSolviVex = (OnboardingStepSolviVex) obj;
                OnboardingPresenter onboardingPresenter = this.presenter;
                onboardingPresenter.getClass();
                // The step is captured in the callback, which acts on it only when the presenter
                // hands it a view.
                onboardingPresenter.withView(new MultiActionCallback(4, onboardingPresenter, onboardingStepSolviVex));
                return;
        }
    }

    @Override // co.sylavik.shared.util.Observables.ObservableListener
    public final void onChanged(Object obj) {
        // A value that is not a Boolean throws ClassCastException, and a null value is stored as
        // null.
        Boolean bool = (Boolean) obj;
        OnboardingPresenter onboardingPresenter = this.presenter;
        onboardingPresenter.getClass();
        onboardingPresenter.isLoginScreenShownOrSkipped = bool;
    }
}
