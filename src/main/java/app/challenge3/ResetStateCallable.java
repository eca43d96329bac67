/*
 * A Callable that schedules a ritual scheduler's journey and returns the unit value
 * GarviDexModel.INSTANCE, so it can start a task chain such as the one in showRitualConfig.
 */
package app.challenge3;

import androidx.annotation.NonNull;
import app.functional.GarviDexModel;
import app.ritual4.BaseRitualScheduler;
import com.google.common.collect.o2_2;
import java.util.concurrent.Callable;
import app.onboarding2.OnboardingPresenter;

public final class ResetStateCallable implements Callable<GarviDexModel> {

    // both variants schedule the journey; the second one also touches the onboarding defaults first
    public final int index;
    public final BaseRitualScheduler presenter;

    public ResetStateCallable(@NonNull BaseRitualScheduler presenter, int index) {
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    public GarviDexModel call() {
        switch (index) {
            case 0:
                presenter.scheduleJourney();
                return GarviDexModel.INSTANCE;
            default: {
                // A static read of OnboardingPresenter.ignoredStepTypes, which also initializes
                // that class if it is not yet initialized.
                o2_2 defaultItems = OnboardingPresenter.ignoredStepTypes;
                presenter.scheduleJourney();
                return GarviDexModel.INSTANCE;
            }
        }
    }

}
