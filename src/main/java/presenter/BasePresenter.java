/*
 * Base class for presenters that drive one screen view. The view is held through a WeakReference,
 * so the presenter alone does not keep it reachable. attachView and detachView set and clear that
 * reference around the onViewAttached and onViewDetached hooks. Every view access goes through
 * getView, which yields null once the view is detached or collected. withView and its aliases run
 * an action on the UI thread, and only while a view is attached.
 */
package presenter;

import checks.NullChecks;

import co.sylavik.shared.util.RuntimeAssert;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.task.Task;
import app.task.Task2;

public abstract class BasePresenter<V extends ScreenNamed> {

    /**
     * Null before the first attach and after a detach. A non-null reference can still return null
     * once the view has been garbage collected.
     */
    public WeakReference<V> viewRef;

    public interface ViewAction<V extends ScreenNamed> {
        public void accept2(V view);
    }

    public interface ViewFunction<T, V extends ScreenNamed> {
        Task2 apply(ScreenNamed view);
    }

    /** A view step that gives back the task it started; run through runWithView. */
    public interface ViewTask<V extends ScreenNamed> {
        Task run(V view);
    }

    public final void attachView(V view) {
        NullChecks.checkNotNull(view, "view==null");
        final V attachedView = getView();
        // Attaching again, whether the same view or another, is reported through
        // RuntimeAssert.crashInDebug. The method does not return early, so if the report does not
        // throw, the new view replaces the old reference.
        if (attachedView != null) {
            if (attachedView == view) {
                RuntimeAssert.crashInDebug(getClass().getSimpleName() + " - Attaching the same View multiple times without, detaching it first.");
            } else {
                RuntimeAssert.crashInDebug(getClass().getSimpleName() + " - Attaching multiple Views to the same Presenter. This will probably be unstable and should be avoided.");
            }
        }
        this.viewRef = new WeakReference<>(view);
        // The hook runs after the reference is set, so subclasses can use getView inside it.
        onViewAttached(view);
    }

    public void onViewAttached(V view) {
        // nothing to implement
    }

    public final void detachView(V view) {
        NullChecks.checkNotNull(view, "view==null");
        // Runs before the reference is cleared, so the hook still sees the view. The argument is
        // not compared with the attached view, so any non-null view detaches whatever is attached.
        onViewDetached(view);
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public void onViewDetached(V view) {
        // nothing to implement
    }

    public void onParamsUpdated(HashMap json) {
        // do nothing
    }

    public Map<String, Object> getAnalyticsProperties() {
        return new HashMap<>();
    }

    public final String currentScreenName() {
        final V view = getView();
        if (view != null) {
            return view.getScreenName();
        } else {
            return "";
        }
    }

    public final boolean isViewAttached() {
        return getView() != null;
    }

    /**
     * Retrieve the view, if it is attached to that presenter.
     */
    public final V getView() {
        final WeakReference<V> viewReference = this.viewRef;
        return viewReference != null ? viewReference.get() : null;
    }

    public final void withView(ViewAction<V> viewAction) {
        // On the UI thread the action runs at once, and only if a view is attached.
        if (RuntimeAssert.getCurrentThread().isOnUi()) {
            final V view = getView();
            if (view != null) {
                viewAction.accept2(view);
            }
        } else {
            // Off the UI thread the call is reported, then the action is posted to the UI
            // executor. The view is looked up again when the task runs, so a detach in between
            // skips the action.
            RuntimeAssert.crashInDebug("UI accessed on background thread: %s", this.toString());
            Task2.call(() -> {
                final V view = getView();
                if (view != null) {
                    viewAction.accept2(view);
                }
                return null;
            }, Task2.UI_THREAD_EXECUTOR, null);
        }
    }

    // The other names callers use for withView.
    public final void runOnView(ViewAction<V> viewAction) {
        withView(viewAction);
    }

    public final void dispatchToView(ViewAction<V> viewAction) {
        withView(viewAction);
    }

    public final void sendToView(ViewAction<V> viewAction) {
        withView(viewAction);
    }

    public final void onView(ViewAction<V> viewAction) {
        withView(viewAction);
    }

    public final void updateView(ViewAction<V> viewAction) {
        withView(viewAction);
    }

    /** Runs the step with the attached view and gives back its task; null when no view is attached. */
    public final Task runWithView(ViewTask<V> viewTask) {
        // Unlike withView, this does not check the thread; the step runs on the caller's thread.
        final V view = getView();
        return view != null ? viewTask.run(view) : null;
    }

    @Deprecated
    public final <T> T applyToView(ViewFunction<T, V> viewConsumer) {
        RuntimeAssert.assertOnUiThread();
        final V view = getView();
        if (view != null) {
            // The Task2 from the ViewFunction is cast unchecked to T, so a wrong T shows up as a
            // ClassCastException at the caller rather than here.
            return (T) viewConsumer.apply(view);
        } else {
            return null;
        }
    }
}
