/*
 * Task continuation that adds the rituals section's items to the shared feed list. An optional tab
 * header goes first, then all items from the result, in their order.
 */
package app.today.sections;

import feed2.FeedItem;
import feed2.FeedSectionType;

import java.util.ArrayList;
import java.util.List;

import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;

public final class RitualsItemAdder implements ThrowingFunction {

    public final TodayItemsUseCase useCase;
    public final boolean showHeader;
    public final ArrayList items;
    public final String title;
    public final String longTitle;
    public final String introduction;
    public final String titleColor;

    public RitualsItemAdder(TodayItemsUseCase todayItemsUseCase, boolean showHeader, ArrayList arrayList, String sectionId, String title, String longTitle, String introduction, String titleColor) {
        this.useCase = todayItemsUseCase;
        this.showHeader = showHeader;
        this.items = arrayList;
        this.title = title;
        this.longTitle = longTitle;
        this.introduction = introduction;
        this.titleColor = titleColor;
    }

    @Override
    public Object apply3(Object obj) {
        String title = this.title;
        String longTitle = this.longTitle;
        String introduction = this.introduction;
        String titleColor = this.titleColor;
        TodayItemsUseCase todayItemsUseCase = this.useCase;
        // The argument must be a TodayItemsResult; its item list is appended as is.
        TodayItemsUseCase.TodayItemsResult result = (TodayItemsUseCase.TodayItemsResult) obj;

        List<FeedItem> todayItems = result.items;
        // The header is added only when there is at least one item, so an empty rituals section
        // shows neither header nor items.
        if (!todayItems.isEmpty() && this.showHeader) {
            this.items.add(todayItemsUseCase.cardItemFactory.createTabHeader(FeedSectionType.RITUALS, title, longTitle, introduction, titleColor, null));
        }
        // Adding an empty list changes nothing.
        this.items.addAll(todayItems);

        return GarviDexModel.INSTANCE;
    }
}
