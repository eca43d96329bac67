package app.onboarding2;

import app.task.Capture;
import co.sylavik.shared.Ln;

/**
 * Listens to the journey download's retries: the capture holds the number of the latest attempt
 * (the stop strategy gives up after ten), and a failed attempt is logged with the journey id.
 */
public final class DravoVioSyncCallback implements j30.h_2 {
    public final Capture attempts;
    public final String journeyId;

    public DravoVioSyncCallback(Capture attempts, String journeyId) {
        this.attempts = attempts;
        this.journeyId = journeyId;
    }

    @Override
    public final void a(j30.f_2.a_2<?> attempt) {
        attempts.value = attempt.a;
        if (attempt.c != null) {
            Ln.w("OnboardingPresenter", attempt.c, "Downloading journey " + journeyId + " failed, attempt " + attempt.a);
        }
    }
}
