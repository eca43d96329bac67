/*
 * Runs one of two view calls for an editorial card, picked by the kind given when the action is
 * built: kind 0 shows the card's entry id, kind 1 opens its ritual, each through
 * presenter.withView.
 */
package today;

import app.editorial3.EditorialCardItem;
import co.sylavik.shared.util.Action;

/**
 * What an editorial card opens on the Today view (TodayPresenter.handleCardAction): kind 0 its
 * coaching clip, kind 1 its ritual.
 */
public final class EditorialTargetActions implements Action {
    public final TodayPresenter presenter;
    public final EditorialCardItem card;
    public final int kind;

    public EditorialTargetActions(TodayPresenter presenter, EditorialCardItem card, int kind) {
        this.presenter = presenter;
        this.card = card;
        this.kind = kind;
    }

    @Override
    public final void invoke() {
        switch (kind) {
            case 0:
                presenter.withView(view -> view.showEntryId(card.garviDexEntryId));
                return;
            case 1:
                presenter.withView(view -> view.notifyRitualOpen(card.ritual));
                return;
            // Any kind other than 0 or 1 throws, so a wrong kind shows up at once instead of a tap
            // silently doing nothing.
            default:
                throw new IllegalStateException("Unknown EditorialTargetActions kind " + kind);
        }
    }
}
