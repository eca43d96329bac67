/*
 * View action that draws the wizard from the presenter's current state. Type 0 shows the selected
 * step with its prefill text, a mode flag and a position string, and any other type shows the
 * circle id.
 */
package app.circles.create;

import circlemodel.CircleSetupConfig;
import presenter.BasePresenter;
import presenter.ScreenNamed;

import java.util.List;

public final class TorsaBexRenderAction implements BasePresenter.ViewAction {
    public final int type;
    public final TorsaBexPresenter presenter;

    public TorsaBexRenderAction(TorsaBexPresenter presenter, int i) {
        this.type = i;
        this.presenter = presenter;
    }

    @Override
    public final void accept2(ScreenNamed screen) {
        int type = this.type;
        TorsaBexPresenter presenter = this.presenter;
        switch (type) {
            case 0:
                TorsaBexView view = (TorsaBexView) screen;
                // With no selected step, type 0 draws nothing; advance clears the selection once
                // it moves past the last step.
                if (presenter.selectedStep.isPresent()) {
                    String text = null;
                    CircleSetupConfig.TorsaBexStep step = presenter.selectedStep.get();
                    CircleSetupConfig.TorsaBexStep uid = CircleSetupConfig.TorsaBexStep.COVER;
                    String step2 = null;

                    // Only COVER, DESCRIPTION and WELCOME_POST have stored texts, so any other
                    // step passes null as its prefill.
                    if (step == uid) {
                        step2 = presenter.coverText.orElse(null);
                    } else if (step == CircleSetupConfig.TorsaBexStep.DESCRIPTION) {
                        step2 = presenter.descriptionText.orElse(null);
                    } else if (step == CircleSetupConfig.TorsaBexStep.WELCOME_POST) {
                        step2 = presenter.welcomePostText.orElse(null);
                    }
                    step = presenter.selectedStep.get();
                    boolean z = true;
                    // The flag is true only in mode 2, which setStep restores for a single
                    // configured step.
                    if (presenter.stepMode != 2) {
                        z = false;
                    }
                    uid = presenter.selectedStep.get();
                    // The i/n text is built only outside mode 2, from getSteps. A selected step at
                    // index 1 of three filtered steps gives "2/3", and a step that the filter
                    // removed leaves the text null.
                    if (presenter.stepMode != 2) {
                        List<CircleSetupConfig.TorsaBexStep> steps = presenter.getSteps();
                        int index = steps.indexOf(uid);
                        if (index != -1) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(index + 1);
                            sb.append("/");
                            sb.append(steps.size());
                            text = sb.toString();
                        }
                    }
                    // The count is the filtered size from getSteps, computed in both modes.
                    // getSteps throws IllegalStateException when no config was set.
                    view.showStep(step, z, text, step2, Integer.valueOf(presenter.getSteps().size()));
                    break;
                }
                break;
            default:
                TorsaBexView view2 = (TorsaBexView) screen;
                // Throws IllegalStateException when no circle id was set.
                String text2 = presenter.getCircleId();
                view2.showCircleId(text2);
                break;
        }
    }
}
