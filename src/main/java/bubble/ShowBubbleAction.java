package bubble;

import app.today2.HomeItemsView;

import co.sylavik.shared.data.Ritual;

import java.util.Optional;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Points the Today screen at a ritual, chosen by kind. Kind 1 (TodayActionCallbacks, with the next
 * ritual found) shows the next ritual.
 */
public final class ShowBubbleAction implements BasePresenter.ViewAction {
    public final Optional ritual;
    public final int kind;

    public ShowBubbleAction(Optional ritual, int kind) {
        this.ritual = ritual;
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            case 1:
                ((HomeItemsView) view).showRitual(((Ritual) ritual.get()).getId());
                return;
            default:
                throw new IllegalStateException("Unknown ShowBubbleAction kind " + kind);
        }
    }
}
