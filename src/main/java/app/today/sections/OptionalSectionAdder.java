/*
 * Task continuation for sections whose data may be absent, such as the daily pledge lookup in the
 * section mapper. A present value goes to an ItemCollector built from the section's header
 * settings and the shared list; an empty Optional adds nothing.
 */
package app.today.sections;

import java.util.ArrayList;
import java.util.Optional;

import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;

public final class OptionalSectionAdder implements ThrowingFunction {

    public final TodayItemsUseCase useCase;
    public final boolean showHeader;
    public final ArrayList feedItems;
    public final String sectionId;
    public final String title;
    public final String longTitle;
    public final String introduction;
    public final String titleColor;

    public OptionalSectionAdder(TodayItemsUseCase todayItemsUseCase, boolean showHeader, ArrayList arrayList, String sectionId, String title, String longTitle, String introduction, String titleColor) {
        this.useCase = todayItemsUseCase;
        this.showHeader = showHeader;
        this.feedItems = arrayList;
        this.sectionId = sectionId;
        this.title = title;
        this.longTitle = longTitle;
        this.introduction = introduction;
        this.titleColor = titleColor;
    }


    @Override
    public Object apply3(Object feedItem) {
        final boolean showHeader = this.showHeader;
        final ArrayList feedItems = this.feedItems;
        final String sectionId = this.sectionId;
        final String title = this.title;
        final String longTitle = this.longTitle;
        final String introduction = this.introduction;
        final String titleColor = this.titleColor;
        Optional optional = (Optional)feedItem;
        final TodayItemsUseCase useCase = this.useCase;
        optional.ifPresent(new ItemCollector(useCase, showHeader, feedItems, sectionId, title, longTitle, introduction, titleColor));

        return GarviDexModel.INSTANCE;
    }

}
