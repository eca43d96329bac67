package app.dispatch2;

import app.binding2.LayoutPostDetailsCommentCoreBinding;
import app.ui.adapter.CommentContent;
import app.ui.adapter.PostListener;

public final class PendingActionRunner implements kotlin.jvm.functions.Function0 {
    public final Listener listener;

    public PendingActionRunner(Listener listener) {
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        // The listener is cast to the binding, so any other Listener given to the constructor
        // fails here with ClassCastException.
        LayoutPostDetailsCommentCoreBinding layoutPostDetailsCommentCoreBinding = (LayoutPostDetailsCommentCoreBinding) this.listener;
        PostListener adapter = layoutPostDetailsCommentCoreBinding.adapter;
        CommentContent content = layoutPostDetailsCommentCoreBinding.content;
        // Without a bound adapter the action is dropped silently.
        if (adapter != null) {
            adapter.onCommentClicked(content);
        }
        return null;
    }

    public interface Listener {}
}
