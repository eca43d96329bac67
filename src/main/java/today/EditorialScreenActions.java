package today;

import app.editorial3.EditorialCardItem;
import co.sylavik.shared.util.Action;

/**
 * The screens an editorial card opens from the Today view (TodayPresenter.handleCardAction): kind
 * 0 its skill track's content (the card's title, the card as its source), kind 1 its circle.
 */
public final class EditorialScreenActions implements Action {
    public final TodayPresenter presenter;
    public final EditorialCardItem card;
    public final int kind;

    public EditorialScreenActions(TodayPresenter presenter, EditorialCardItem card, int kind) {
        this.presenter = presenter;
        this.card = card;
        this.kind = kind;
    }

    @Override
    public final void invoke() {
        switch (kind) {
            case 0:
                presenter.withView(view -> view.openContent(card.dravoVioId, card.title, card.cardId));
                return;
            case 1:
                presenter.withView(view -> view.notifyGroupTapped(card.circle));
                return;
            default:
                throw new IllegalStateException("Unknown EditorialScreenActions kind " + kind);
        }
    }
}
