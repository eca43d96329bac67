package app.inappmessage;

import android.view.View;

import app.cards.SmallCardCollectionViewHolder;
import app.editorial.EditorialHost;
import app.editorial3.EditorialCardStack;
import app.ui.shared.DebouncedClickListener;

/**
 * clickKind selects how clickTarget and clickPayload are cast. Kind 3 is the header button of a
 * small card collection (EditorialCardAdapter); no other kind is constructed.
 */
public final class ViewClickDispatcher implements DebouncedClickListener {
    public final int clickKind;
    public final Object clickTarget;
    public final Object clickPayload;

    public ViewClickDispatcher(int kind, Object target, Object payload) {
        this.clickKind = kind;
        this.clickTarget = target;
        this.clickPayload = payload;
    }

    @Override
    public void onThrottledClick(View v) {
        switch (clickKind) {
            case 3:
                SmallCardCollectionViewHolder holder = (SmallCardCollectionViewHolder) clickTarget;
                EditorialCardStack stack = (EditorialCardStack) clickPayload;
                // As for the other collection headers, the listener is the editorial host: the
                // stack is tracked, then opened by its subtitle.
                EditorialHost host = (EditorialHost) holder.listener;
                host.tracker.trackStackOpened(stack);
                host.openStack(stack.subtitle);
                break;
            default:
                throw new IllegalStateException("Unknown click kind " + clickKind);
        }
    }
}
