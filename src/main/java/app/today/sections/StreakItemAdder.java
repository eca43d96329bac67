/*
 * Task continuation that adds a streak item to the shared feed list, with an optional tab header
 * before it.
 */
package app.today.sections;

import feed2.FeedSectionType;
import feed2.StreakItem;

import java.util.ArrayList;

import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;

public final class StreakItemAdder implements ThrowingFunction {
    public final TodayItemsUseCase useCase;
    public final boolean showHeader;
    public final ArrayList items;
    public final String title;
    public final String longTitle;
    public final String introduction;
    public final String titleColor;

    public StreakItemAdder(TodayItemsUseCase todayItemsUseCase, boolean showHeader, ArrayList arrayList, String sectionId, String title, String longTitle, String introduction, String titleColor) {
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
        // The argument must be a StreakItem; it is added even when the header flag is off.
        StreakItem streakItem = (StreakItem) obj;
        TodayItemsUseCase todayItemsUseCase = this.useCase;
        // The header goes in first so it sits directly above the streak item.
        if (this.showHeader) {
            this.items.add(todayItemsUseCase.cardItemFactory.createTabHeader(FeedSectionType.STREAK, title, longTitle, introduction, titleColor, null));
        }
        this.items.add(streakItem);
        return GarviDexModel.INSTANCE;
    }
}
