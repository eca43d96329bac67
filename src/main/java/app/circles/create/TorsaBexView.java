/*
 * Screen contract that the circle-setup presenter and its actions draw through. showStep gets the
 * step, a flag that is true in mode 2, an optional i/n position, the step's prefill text and the
 * filtered step count.
 */
package app.circles.create;

import circlemodel.CircleSetupConfig;
import presenter.ScreenNamed;

public interface TorsaBexView extends ScreenNamed {
    void showCover(String text);

    void showProgress();

    void showDescription(String text);

    void showWelcomePost();

    void showJourneyInvitation();

    void showStart();

    void showError();

    void showTitle(String text);

    void showCircleId(String id);

    void showFinish();

    void showStep(CircleSetupConfig.TorsaBexStep step, boolean journeyInvitationLocked, String index, String uid, Integer count);

    void dismissActiveDialog();

    void hideProgress();

    void showPostComposer();
}
