package actions;

import java.util.Optional;

import app.circle.ContentOwnerHolder;
import app.circle2.CircleConfig;
import onboarding2.OnboardingStep;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * The circle feed's header (WebSubscriptionRestoreStep 1, once the circle's config is found): the
 * config's name, description, cover and rights, whether the user joined the circle, the stored
 * notification switch of a joined circle, the notification tip while its onboarding step is not
 * done (CircleFeedPresenter.showSubscribeNotificationStep completes it), and whether the user is
 * one of the circle's admins; a member's entry to the composer.
 */
public final class ShowCircleHeaderAction implements BasePresenter.ViewAction {
    public final boolean isJoined;
    public final CircleFeedPresenter presenter;
    public final String circleId;
    public final CircleConfig circle;

    public ShowCircleHeaderAction(boolean isJoined, CircleFeedPresenter presenter, String circleId, CircleConfig circle) {
        this.isJoined = isJoined;
        this.presenter = presenter;
        this.circleId = circleId;
        this.circle = circle;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        Optional<ContentOwnerHolder> joined = presenter.joinedCirclesStore.findById(circleId);
        boolean notificationsEnabled = joined.isPresent() && joined.get().getNotificationsEnabled();
        boolean showTip = isJoined && !presenter.subscriptionStepper.isStepCompleted(OnboardingStep.STEP_SUBSCRIBE_NOTIFICATION);
        boolean isModerator = circle.getAdmins() != null && circle.getAdmins().contains(presenter.trackingStore.getUserId());
        ((CircleFeedView) view).showCircleInfo(new AutoValue_CircleFeedInfo(circle.getName(), circle.getOfficial(), circle.getDescription(),
                circle.getImage(), circle.getCanQuit(), circle.getCanPost(), isJoined, notificationsEnabled, showTip, isModerator));
        // The composer's entry as CompositeCallback gives it: for a member, with posting on.
        if (isJoined && presenter.feature.isEnabled("circles_posting_and_commenting")) {
            ((CircleFeedView) view).showPostComposer();
        } else {
            ((CircleFeedView) view).hidePostComposer();
        }
    }
}
