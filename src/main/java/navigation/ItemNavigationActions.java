package navigation;

import app.editorial3.EditorialCardStack;
import app.today2.TodayView;
import feed2.SkillLevelItem;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import todayplan.CustomCardItem;

/**
 * Today view actions that open an item's screen, picked by kind. Kind 5 opens a custom plan
 * card's web-feature deeplink, kind 6 an editorial collection's deeplink, kind 7 a skill level
 * card's level (TodayPresenter.onSkillLevelClicked).
 */
public final class ItemNavigationActions implements BasePresenter.ViewAction {
    public final Object item;
    public final int kind;

    public ItemNavigationActions(Object item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override // presenter.BasePresenter.ViewAction
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            case 5:
                ((TodayView) view).showDeepLink(((CustomCardItem) item).customCard.deeplink);
                return;
            case 6:
                ((TodayView) view).showDeepLink(((EditorialCardStack) item).deeplink);
                return;
            case 7:
                ((TodayView) view).openSkillLevel(((SkillLevelItem) item).skillLevel);
                return;
            default:
                throw new IllegalStateException("Unknown ItemNavigationActions kind " + kind);
        }
    }
}
