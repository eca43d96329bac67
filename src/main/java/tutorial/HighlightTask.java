package tutorial;

import android.view.View;

import java.util.concurrent.CompletableFuture;

/**
 * Posted by LorviTroFragment.highlightNewNote: looks the target view up in the list and completes
 * the tutorial's pending future with it, so the tutorial highlights that view. When the view is not
 * in the list (scrolled away), the future stays pending.
 */
public final class HighlightTask implements Runnable {

    public final View container;
    public final int viewId;
    public final CompletableFuture<View> target;
    public final int kind;

    public HighlightTask(View container, int viewId, CompletableFuture<View> target, int kind) {
        this.container = container;
        this.viewId = viewId;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        View view = container.findViewById(viewId);
        if (view != null && target != null) {
            target.complete(view);
        }
    }
}
