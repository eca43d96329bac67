package app.today2;

import app.home.content.HomeContentItem;

import java.util.List;

import presenter.ScreenNamed;

import tutorialsteps.BaseTutorialStep;

/**
 * The Today screen as its item actions see it: it shows the plan's items, a ritual, the card a
 * tutorial step points at, and the update of one item.
 */
public interface HomeItemsView extends ScreenNamed {

    void showPlanItems(List items, int count, HomeContentItem content);

    void showRitual(long ritualId);

    void showCard(BaseTutorialStep criteria, boolean withAnimation);

    void onItemUpdated(long timestamp, Boolean completed);
}
