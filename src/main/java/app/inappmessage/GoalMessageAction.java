/*
 * Continuation that runs after a task, binds a goal view from values already placed in captures,
 * and starts its animation. The task's own result is ignored, so the count, title and subtitle
 * captures must be filled before it runs. The view is held weakly, and a view that is gone by then
 * is only logged.
 */
package app.inappmessage;

import android.content.DialogInterface;

import app.task.Capture;
import app.task.Continuation;
import app.task.Task;

import co.sylavik.app.ui.views.AnimatedGoalView;
import co.sylavik.shared.Ln;

import java.lang.ref.WeakReference;

public final class GoalMessageAction implements Continuation<Object, Void> {
    public final WeakReference<AnimatedGoalView> goalViewRef;
    public final Capture<String> titleSource;
    public final Capture<String> subtitleSource;
    public final Capture<Integer> goalIdSource;
    public final Capture<Boolean> shownSubject;
    public final Capture<Boolean> onShownCallback;
    public final Capture<Boolean> onDismissCallback;
    public final InAppMessageBuilder.InAppMessageDialog presenterOwner;

    public GoalMessageAction(InAppMessageBuilder.InAppMessageDialog presenterOwner, WeakReference<AnimatedGoalView> goalViewRef, Capture<String> titleSource, Capture<String> subtitleSource, Capture<Integer> goalIdSource, Capture<Boolean> shownSubject, Capture<Boolean> onShownCallback, Capture<Boolean> onDismissCallback) {
        this.presenterOwner = presenterOwner;
        this.goalViewRef = goalViewRef;
        this.titleSource = titleSource;
        this.subtitleSource = subtitleSource;
        this.goalIdSource = goalIdSource;
        this.shownSubject = shownSubject;
        this.onShownCallback = onShownCallback;
        this.onDismissCallback = onDismissCallback;
    }

    @Override
    public Void continueWith(Task<Object> task) {
        // get returns null once the view has been collected; in that case nothing is bound and the
        // shown capture keeps its value.
        AnimatedGoalView currentGoalView = goalViewRef.get();

        if (currentGoalView != null) {
            String title = titleSource.getValue();
            String subtitle = subtitleSource.getValue();
            Integer localHabitCount = goalIdSource.getValue();
            // The integer from goalIdSource is passed as bind's count argument.
            currentGoalView.bind(localHabitCount, title, subtitle);
            // Shown is set to true before the animation starts, and the same capture is handed to
            // startAnimationIfReady.
            shownSubject.setValue(true);
            InAppMessageBuilder.InAppMessageDialog.startAnimationIfReady(currentGoalView,
                    shownSubject,
                    onShownCallback,
                    onDismissCallback);
        } else {
            Ln.i("InAppMessageBuilder", "Missing `currentGoalView` reference.");
        }
        return null;
    }

}
