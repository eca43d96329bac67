/*
 * Click handler where the integer type fixed at construction decides how the untyped owner and
 * item are cast and which callback gets the click. Type 0 passes a flat in-app message button's
 * action to its dialog, with the button text as a Name parameter. Type 1 tracks and opens an
 * editorial card stack, and type 2 turns a footer image into a card click. Type 3 forwards a card
 * click from a card holder, and any other type reports an empty big-cards item's stack to the
 * small collection's listener.
 */
package app.inappmessage;

import android.view.View;

import co.sylavik.shared.data.inappmessage.InAppMessageAction;
import co.sylavik.shared.data.inappmessage.InAppMessageBodyButtonFlat;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardType;
import co.sylavik.shared.ruleengine.data.editorial.EditorialImageType;

import app.today3.EditorialSmallCardCollectionViewHolder;
import feed2.EmptyBigCardsItem;
import feed2.FeedItem;

import app.cards.EditorialBigCardCollectionViewHolder;
import app.cards.EditorialCardHolder;
import app.cards.FooterCardBinder;
import app.ui.shared.DebouncedClickListener;
import app.editorial.EditorialHost;
import app.editorial3.EditorialCardItem;
import app.editorial3.EditorialCardStack;
import footer.FooterImageItem;
import footer.FooterItem;

public final class InAppMessageClickListener implements DebouncedClickListener {
    public final int type;
    public final Object owner;
    public final Object item;

    /**
     * Nothing is checked here; if the type is paired with the wrong owner or item, the cast fails
     * with ClassCastException only when the view is clicked.
     */
    public InAppMessageClickListener(int type, Object owner, Object item) {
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
                    // The parameters form a flat key/value array, so Name at index 0 labels the
                    // button text at index 1.
                    Object[] params = new Object[2];
                    params[0] = "Name";
                    InAppMessageBodyButtonFlat inAppMessageBodyButtonFlat = (InAppMessageBodyButtonFlat) item;
                    InAppMessageAction action = inAppMessageBodyButtonFlat.getAction();
                    params[1] = inAppMessageBodyButtonFlat.getText();
                    inAppMessageDialog.handleAction(action, "InAppMessage Flat Clicked", params);
                    return;
                }
            case 1:
                {
                    EditorialBigCardCollectionViewHolder viewHolder = (EditorialBigCardCollectionViewHolder) owner;
                    EditorialCardStack editorialCardStack = (EditorialCardStack) item;
                    // The holder's listener must be an EditorialHost; the stack is tracked before
                    // openStack receives its subtitle.
                    EditorialHost host = (EditorialHost) viewHolder.listener;
                    host.tracker.trackStackOpened(editorialCardStack);
                    host.openStack(editorialCardStack.subtitle);
                    return;
                }
            case 2:
                {
                    FooterCardBinder footerCardBinder = (FooterCardBinder) owner;
                    FooterItem footerItem = (FooterItem) item;
                    // Only FooterImageItem footers are supported, and any other FooterItem throws
                    // ClassCastException. The footer's image and deeplink are wrapped in a new
                    // card with a BIG image and a FULL_IMAGE parent type, so the ordinary
                    // card-click callback can handle it.
                    FooterImageItem footerImageItem = (FooterImageItem) footerItem;
                    EditorialCardItem.Builder builder = new EditorialCardItem.Builder();
                    builder.image = footerImageItem.getImageUrl();
                    builder.imageType = EditorialImageType.BIG;
                    builder.deeplink = footerImageItem.getDeeplink();
                    builder.parentCardType = EditorialCardType.FULL_IMAGE;
                    EditorialCardItem editorialCardItem = new EditorialCardItem(builder);
                    footerCardBinder.getOnCardItemClicked().onCardClicked(editorialCardItem);
                    return;
                }
            case 3:
                {
                    EditorialCardHolder viewHolder = (EditorialCardHolder) owner;
                    EditorialCardItem editorialCardItem = (EditorialCardItem) item;
                    viewHolder.getOnCardItemClicked().onCardClicked(editorialCardItem);
                    return;
                }
            default:
                {
                    EditorialSmallCardCollectionViewHolder viewHolder = (EditorialSmallCardCollectionViewHolder) owner;
                    // Item must be an EmptyBigCardsItem. The click reports only its card stack,
                    // as the collection's text click does (ActionClickListener 4).
                    EmptyBigCardsItem feedItem = (EmptyBigCardsItem) item;
                    viewHolder.listener.onEditorialCollectionTextClicked(feedItem.cards);
                    return;
                }
        }
    }
}
