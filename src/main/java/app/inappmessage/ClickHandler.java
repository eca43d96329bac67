/*
 * Routes a debounced click to one of four handlers chosen by clickKind, casting clickTarget and
 * clickPayload to that kind's types: an in-app message raised button, a card binder's editorial
 * card, a stacked card adapter's card, or an editorial collection's text.
 */
package app.inappmessage;

import android.view.View;

import app.cards.CardBinderBase;
import app.cards.StackedCardButtonsAdapter;
import app.editorial3.EditorialCardItem;
import app.today3.GarvoLixHolder;
import app.ui.shared.DebouncedClickListener;

import co.sylavik.shared.data.inappmessage.InAppMessageBodyButtonRaised;

import feed2.TodayEditorialBigCardsItem;

public final class ClickHandler implements DebouncedClickListener {
    public final int clickKind;
    public final Object clickTarget;
    public final Object clickPayload;

    /**
     * Kind and argument types must match, and a mismatch surfaces as ClassCastException only when
     * the click fires, not here.
     */
    public ClickHandler(int kind, Object target, Object payload) {
        this.clickKind = kind;
        this.clickTarget = target;
        this.clickPayload = payload;
    }

    @Override
    public void onThrottledClick(View v) {
        switch (clickKind) {
            case 0:
                InAppMessageBuilder.InAppMessageDialog iamDialog = (InAppMessageBuilder.InAppMessageDialog) clickTarget;
                InAppMessageBodyButtonRaised iamRaisedButton = (InAppMessageBodyButtonRaised) clickPayload;
                // The dialog is dismissed and the button's action handled, with an event name and
                // a "Name" attribute that carries the button text.
                iamDialog.dismissAndHandle(iamRaisedButton.getAction(),
                        "InAppMessage Raised Clicked",
                        "Name",
                        iamRaisedButton.getText());
                break;
            case 1:
                CardBinderBase cardBinder = (CardBinderBase) clickTarget;
                EditorialCardItem cardItem = (EditorialCardItem) clickPayload;
                cardBinder
                        .getOnCardItemClicked()
                        .onCardClicked(cardItem);
                break;
            case 2:
                StackedCardButtonsAdapter bigCardAdapter = (StackedCardButtonsAdapter) clickTarget;
                EditorialCardItem items = (EditorialCardItem) clickPayload;
                bigCardAdapter
                        .onCardItemClicked
                        .onCardClicked(items);
                break;
            // Every kind other than 0, 1 and 2 lands here and passes the item's cards to the
            // holder's listener.
            default:
                GarvoLixHolder garvoLixHolder = (GarvoLixHolder) clickTarget;
                TodayEditorialBigCardsItem item = (TodayEditorialBigCardsItem) clickPayload;
                garvoLixHolder
                        .listener
                        .onEditorialCollectionTextClicked(item.cards);
                break;
        }
    }
}
