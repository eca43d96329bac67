package app.dispatch2;

import app.binding2.LayoutPostDetailsCommentCoreBinding;
import app.binding2.LayoutPostDetailsCommentCoreBindingImpl;
import app.ui.adapter.CommentAdapter;
import app.ui.adapter.CommentContent;

public final class PendingActionRunner implements ye0.a_2 {
    public final Listener listener;

    public PendingActionRunner(Listener listener) {
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        // The listener is cast to the binding implementation, so any other Listener given to the
        // constructor fails here with ClassCastException.
        LayoutPostDetailsCommentCoreBinding layoutPostDetailsCommentCoreBinding = (LayoutPostDetailsCommentCoreBindingImpl) this.listener;
        CommentAdapter adapter = layoutPostDetailsCommentCoreBinding.adapter;
        CommentContent content = layoutPostDetailsCommentCoreBinding.content;
        // Without a bound adapter the action is dropped silently.
        if (adapter != null) {
            adapter.onCommentAction(content);
        }
        return null;
    }

    public interface Listener {}
}
