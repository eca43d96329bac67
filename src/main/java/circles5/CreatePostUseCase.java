package circles5;

import app.analytics.AnalyticsTracker;
import attachment.AttachmentModel;
import app.camera.impl.ActionDispatcher;
import app.camera.impl.DispatchingCallback;
import app.circle.CircleJoinOrigin;
import app.circles2.CirclesRepository;
import app.async.TaskContinuation;
import app.dispatch5.CallbackDispatcher;
import app.feed4.FeedRepository;
import app.functional.GarviDexModel;
import app.task.SetOnceCapture;
import app.task.Task2;
import app.upload.PhotoUploader;
import app.wiring.CircleJoinInput;
import app.wiring.CircleResultHandler;
import app.wiring.JoinInputs;
import onboarding2.OnboardingPrefs;
import onboarding2.OnboardingStep;

import java.util.Optional;

/**
 * USE CASE to create a post.
 */
public final class CreatePostUseCase {
    public final CirclesRepository circles;
    public final FeedRepository posts;
    public final PhotoUploader photoUploader;
    public final AnalyticsTracker analytics;
    public final JoinInputs feed;
    public final OnboardingPrefs stepTracker;

    public CreatePostUseCase(CirclesRepository circles,
                             FeedRepository posts,
                             PhotoUploader photoUploader,
                             AnalyticsTracker analytics,
                             JoinInputs feed,
                             OnboardingPrefs stepTracker) {
        this.circles = circles;
        this.posts = posts;
        this.photoUploader = photoUploader;
        this.analytics = analytics;
        this.feed = feed;
        this.stepTracker = stepTracker;
    }

    public final Task2 postToFeedOfJoinedCirclesOnly(CirclePostInput input) {
        final SetOnceCapture circleTask = new SetOnceCapture();
        // Both onboarding steps are marked before the join check, so they are recorded whether or
        // not a join happens.
        stepTracker.markStepCompleted(OnboardingStep.STEP_SELECT_CIRCLE);
        stepTracker.markStepCompleted(OnboardingStep.STEP_SUBSCRIBE_NOTIFICATION);
        String circleId = input.circleId;
        Task2 joinTask;
        // When the circle is already joined locally, the join step is a task already resolved with
        // GarviDexModel.INSTANCE, so the same chain runs in both cases. Otherwise the circle
        // is joined with origin JOINED_WHILE_ADDING_POST.
        if (circles.isJoinedLocally(circleId)) {
            // No need to join, we are already joined
            joinTask = Task2.forResult(GarviDexModel.INSTANCE);
        } else {
            stepTracker.markStepCompleted(OnboardingStep.STEP_SELECT_CIRCLE);
            stepTracker.markStepCompleted(OnboardingStep.STEP_SUBSCRIBE_NOTIFICATION);
            CircleJoinInput joinInput = new CircleJoinInput(circleId, CircleJoinOrigin.JOINED_WHILE_ADDING_POST);
            joinTask = feed.useCase.joinCircle(joinInput.circleId, Optional.empty(), false, joinInput.origin, true);
        }
        // The same circleTask instance is handed to two steps of the chain; it is created per
        // call, so separate posts never share it.
        return joinTask
                .onSuccessTask(new ActionDispatcher(11, this, input))
                // The circle's config is kept for the post's tracking (CallbackDispatcher 8).
                .peek(new CircleResultHandler(circleTask, 1))
                .flatMap(new DispatchingCallback(19, this, input))
                // Tracks the created post and passes its id on.
                .peek(new CallbackDispatcher(8, this, circleTask, input))
                .continueWithTask(new TaskContinuation(11, this, input));
    }

    /**
     * CirclePostInput compares and hashes through these accessors, so a new accessor must be added
     * to its equals and hashCode too.
     */
    public abstract static class Input {
        /**
         * The attachment data, if any, for the post to be added.
         */
        public abstract AttachmentModel attachmentModel();

        public abstract String circleId();

        public abstract boolean isBroadcastOn();

        public abstract String photoFilePathUri();

        public abstract String source();

        public abstract String textToPost();

        public abstract String type();
    }
}
