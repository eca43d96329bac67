/*
 * Holds three untyped values and a flag, and each method casts them to its own types. onComplete
 * finishes an upload's TaskCompletionSource, apply schedules a rule-engine interaction or marks it
 * ignored, and accept2 builds a circle feed's header and composer state. The two constructors
 * differ only in argument order. Which method is valid depends on what was stored in first, second
 * and third.
 */
package actions;

import circle.Circle;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.ruleengine.Interaction;
import co.sylavik.shared.ruleengine.manager.InteractionManager;
import completion.CompletionListener;
import app.circle.ContentOwnerHolder;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import report.BackgroundExecutors;
import report.ReportResult;
import app.campaign2.InteractionStorage;
import supplier.ValueSupplier;
import onboarding2.OnboardingStep;
import upload.UploadController;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Optional;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public final class CompositeCallback implements BasePresenter.ViewAction, CompletionListener, ValueSupplier {
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;

    /**
     * Upload form: the controller, the completion source, the flag, and the result to deliver on
     * success.
     */
    public CompositeCallback(UploadController controller, TaskCompletionSource completionSource, boolean flag, ReportResult result) {
        first = controller;
        second = completionSource;
        this.flag = flag;
        third = result;
    }

    public CompositeCallback(boolean flag, Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    @Override
    public final void onComplete(Exception exception) {
        UploadController controller = (UploadController) first;
        TaskCompletionSource completionSource = (TaskCompletionSource) second;
        ReportResult result = (ReportResult) third;
        // A failure completes the source with the exception and skips any wait; trySetException
        // leaves an already completed source unchanged.
        if (exception != null) {
            completionSource.trySetException(exception);
            return;
        }
        if (flag) {
            // With flag set, a thread is started with the controller and the latch, and completion
            // waits on the latch for at most two seconds before delivering the result.
            CountDownLatch latch = new CountDownLatch(1);
            new Thread(new com.facebook.appevents.j_2(10, controller, latch)).start();
            TimeUnit unit = TimeUnit.SECONDS;
            ExecutorService executor = BackgroundExecutors.EXECUTOR;
            // Wait up to two seconds for the thread, restoring any interrupt once the wait is over.
            boolean interrupted = false;
            try {
                // The deadline is fixed once, so a retry after an interrupt waits only for the
                // time left. Example: interrupted after 0.5 s, the next await gets about 1.5 s.
                // Once time has run out, await returns at once and the loop ends.
                long remainingNanos = unit.toNanos(2L);
                long deadline = System.nanoTime() + remainingNanos;
                while (true) {
                    try {
                        latch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        remainingNanos = deadline - System.nanoTime();
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // The result is delivered whether the latch counted down or the wait timed out.
        completionSource.trySetResult(result);
    }

    @Override
    public final Object apply() {
        InteractionManager manager = (InteractionManager) first;
        DateTime scheduleDate = (DateTime) second;
        Interaction interaction = (Interaction) third;
        Boolean scheduled;
        // A date already before the clock's now can't be scheduled, so the interaction is stored
        // as ignored under its id and FALSE is returned. Otherwise it goes to the scheduler with
        // flag, and TRUE is returned.
        if (scheduleDate.isBefore(manager.clock.now())) {
            Ln.e(InteractionManager.getLogTag(interaction),
                    "ScheduleDate=%1s is in the PAST, scheduling failed. Marking interaction as IGNORED.", scheduleDate);
            String id = interaction.getId();
            InteractionStorage storage = manager.interactionState;
            String key = "ignored_" + id;
            storage.store.putBoolean(key, true);
            scheduled = Boolean.FALSE;
        } else {
            manager.scheduler.schedule(scheduleDate, interaction, flag);
            Ln.d(InteractionManager.getLogTag(interaction), "Interaction scheduled to %1s", scheduleDate);
            scheduled = Boolean.TRUE;
        }
        return scheduled;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        CircleFeedPresenter presenter = (CircleFeedPresenter) first;
        String circleId = (String) second;
        Circle circle = (Circle) third;
        CircleFeedView circleView = (CircleFeedView) view;
        OnboardingStep step = OnboardingStep.STEP_SUBSCRIBE_NOTIFICATION;
        boolean stepCompleted = presenter.subscriptionStepper.isStepCompleted(step);
        // The membership is the locally joined circle; an absent one is never active, and an active
        // one is enrolled on the backend.
        Optional<ContentOwnerHolder> membership = presenter.joinedCirclesStore.findById(circleId);
        boolean active = membership.isPresent() && membership.get().getEnrolledOnBackend();
        Feature feature = presenter.feature;
        // The tutorial shows only when the feature is enabled, the subscribe-notification step is
        // not completed and the membership is active.
        boolean showTutorial = feature.isEnabled("show_circle_tutorial") && !stepCompleted && membership.isPresent() && active;
        String name = circle.getName();
        boolean isPrivate = circle.isPrivate();
        String description = circle.getDescription();
        String imageUrl = circle.getImageUrl();
        boolean featured = circle.isFeatured();
        boolean member = circle.isMember();
        boolean present = membership.isPresent();
        // admin is true when the tracked user id appears among the circle's admin ids.
        boolean admin = circle.getAdminIds().contains(presenter.trackingStore.getUserId());
        circleView.showHeader(new CircleHeader(name, isPrivate, description, imageUrl, featured, member, present, active, showTutorial, admin));
        // The composer needs the circle's own member flag, the posting feature and flag together;
        // if any one is missing, the composer is hidden.
        if (circle.isMember() && feature.isEnabled("circles_posting_and_commenting") && flag) {
            circleView.showPostComposer();
        } else {
            circleView.hidePostComposer();
        }
    }
}
