/*
 * View action that shows the stored current ritual item's ritual on a HomeItemsView by its id.
 * Every kind, 0 to 2 and any other, does the same thing.
 */
package app.today2;

import feed2.CurrentRitualItem;
import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class SectionDisplayAction implements BasePresenter.ViewAction {
    public final int kind;
    public final CurrentRitualItem source;

    public SectionDisplayAction(CurrentRitualItem item, int kind) {
        this.kind = kind;
        this.source = item;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (this.kind) {
            case 0: {
                ((HomeItemsView) view).showRitual(this.source.ritual.getId());
                return;
            }
            case 1: {
                ((HomeItemsView) view).showRitual(this.source.ritual.getId());
                return;
            }
            case 2: {
                ((HomeItemsView) view).showRitual(this.source.ritual.getId());
                return;
            }
            default: {
                ((HomeItemsView) view).showRitual(this.source.ritual.getId());
                return;
            }
        }
    }
}
