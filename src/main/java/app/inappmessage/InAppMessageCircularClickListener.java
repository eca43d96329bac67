/*
 * Click handler used by several screens, where the integer type fixed at construction decides how
 * the untyped owner and item are cast and who gets the click. Type 0 passes a circular in-app
 * message button's action to its dialog. Type 1 reports a big-cards item to its view holder's
 * listener, and type 2 reports a card item to the adapter's card listener. Any other type tracks
 * and opens an editorial card stack.
 */
package app.inappmessage;

import android.view.View;

import co.sylavik.shared.data.inappmessage.InAppMessageBodyButtonCircular;
import co.sylavik.shared.data.inappmessage.InAppMessageButton;

import app.cards.EditorialBigCardCollectionViewHolder;
import app.cards.IndexedCardBinder;
import app.cards.SmallCardCollectionAdapter;
import app.ui.shared.DebouncedClickListener;
import app.editorial.EditorialHost;
import app.editorial3.EditorialCardItem;
import app.editorial3.EditorialCardStack;
import feed2.TodayEditorialBigCardsItem;

public final class InAppMessageCircularClickListener implements DebouncedClickListener {
    public final int type;
    public final Object owner;
    public final Object item;

    /**
     * Nothing is checked here; if the type does not match the owner and item classes, the cast
     * fails with ClassCastException only when the view is clicked.
     */
    public InAppMessageCircularClickListener(int type, Object owner, Object item) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onThrottledClick(View view) {
        int type = this.type;
        Object item = this.item;
        Object owner = this.owner;
        switch (type) {
            case 0:
                {
                    InAppMessageBuilder.InAppMessageDialog inAppMessageDialog = (InAppMessageBuilder.InAppMessageDialog) owner;
                    InAppMessageButton button = (InAppMessageBodyButtonCircular) item;
                    // Circular buttons are tracked under a fixed event name with no extra
                    // parameters, unlike flat buttons, which add their text.
                    inAppMessageDialog.handleAction(button.getAction(), "InAppMessage Circular Clicked");
                    return;
                }
            case 1:
                {
                    EditorialBigCardCollectionViewHolder viewHolder = (EditorialBigCardCollectionViewHolder) owner;
                    TodayEditorialBigCardsItem cardItem = (TodayEditorialBigCardsItem) item;
                    viewHolder.listener.onBigCardsClicked(cardItem);
                    return;
                }
            case 2:
                {
                    SmallCardCollectionAdapter adapter = (SmallCardCollectionAdapter) owner;
                    EditorialCardItem editorialCardItem = (EditorialCardItem) item;
                    adapter.cardClickListener.onCardClicked(editorialCardItem);
                    return;
                }
            // Every type other than 0 to 2 lands here. The binder's click callback must be an
            // EditorialHost, and the stack is tracked before openStack receives its subtitle.
            default:
                {
                    IndexedCardBinder binder = (IndexedCardBinder) owner;
                    EditorialCardStack editorialCardStack = (EditorialCardStack) item;
                    EditorialHost host = (EditorialHost) binder.getOnCardItemClicked();
                    host.tracker.trackStackOpened(editorialCardStack);
                    host.openStack(editorialCardStack.subtitle);
                    return;
                }
        }
    }
}
