/*
 * Declares the callbacks a circle-setup presenter bound to a TorsaBexView must handle. These are
 * wizard start and navigation, completion of a step with its text, the per-step setters, and the
 * creation of a circle from two strings.
 */
package app.circles.create;

import circlemodel.CircleSetupConfig;
import presenter.BasePresenter;

public abstract class BaseCirclePresenter extends BasePresenter<TorsaBexView> {

    public abstract void onStart();

    public abstract void onNext();

    public abstract void onContinue();

    public abstract void onStepCompleted(CircleSetupConfig.TorsaBexStep step, String text);

    public abstract void onCoverSet(String circleId, String coverSet);

    public abstract void onDescriptionSet(String deleteConfirmationMessage);

    public abstract void onWelcomePostSet(String journeyInvitationTitle);

    public abstract void onJourneyInvitationSet(String journeyInvitationTitle);

    public abstract void onCircleCreated(String circleId, String title);
}
