/*
 * Appends feed items for each content item it receives, writing into the list it shares with the
 * caller. When showPledge is set, it first adds a DAILY_PLEDGE tab header built from the stored
 * pledge strings, then a DailyPledgeItem wrapping the content item.
 */
package app.today.sections;

import content.ContentItem;

import feed2.DailyPledgeItem;
import feed2.FeedSectionType;
import feed2.ItemFactory;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class ItemCollector implements Consumer {
    public final TodayItemsUseCase useCase;
    public final boolean showPledge;
    public final ArrayList items;
    public final String pledgeTitle;
    public final String pledgeBody;
    public final String pledgeLabel;
    public final String pledgeAction;

    public ItemCollector(TodayItemsUseCase useCase, boolean showPledge, ArrayList items, String title, String pledgeTitle, String pledgeBody, String pledgeLabel, String pledgeAction) {
        this.useCase = useCase;
        this.showPledge = showPledge;
        this.items = items;
        this.pledgeTitle = pledgeTitle;
        this.pledgeBody = pledgeBody;
        this.pledgeLabel = pledgeLabel;
        this.pledgeAction = pledgeAction;
    }

    /**
     * The header is added on every call, so two accepted items with showPledge true give header,
     * item, header, item. The argument must be a ContentItem, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void accept(Object item) {

        TodayItemsUseCase useCase = this.useCase;
        boolean showPledge = this.showPledge;
        ArrayList items = this.items;
        String pledgeTitle = this.pledgeTitle;
        String pledgeBody = this.pledgeBody;
        String pledgeLabel = this.pledgeLabel;
        String pledgeAction = this.pledgeAction;
        ContentItem contentItem = (ContentItem) item;

        if (showPledge) {
            ItemFactory itemFactory = useCase.cardItemFactory;
            FeedSectionType feedSectionType = FeedSectionType.DAILY_PLEDGE;
            items.add(itemFactory.createTabHeader(feedSectionType, pledgeTitle, pledgeBody, pledgeLabel, pledgeAction, null));
        }


        ItemFactory itemFactory2 = useCase.cardItemFactory;

        // getClass() throws NullPointerException if the factory is null, although the item itself
        // is built directly.
        itemFactory2.getClass();

        items.add(new DailyPledgeItem(contentItem));
    }
}
