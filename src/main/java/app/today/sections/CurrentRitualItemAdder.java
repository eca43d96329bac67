/*
 * Task continuation that turns an Optional current ritual session into feed items in a shared
 * list. When a session is present it adds an optional tab header and then an in-progress card for
 * the session's habit; an empty Optional adds nothing.
 */
package app.today.sections;

import co.sylavik.shared.Ln;

import app.habit.session.HabitSession;

import feed2.FeedSectionType;

import java.util.ArrayList;
import java.util.Optional;

import org.joda.time.DateTime;

import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;

public final class CurrentRitualItemAdder implements ThrowingFunction {

    public final TodayItemsUseCase useCase;
    public final boolean showHeader;
    public final ArrayList items;
    public final String title;
    public final String longTitle;
    public final String introduction;
    public final String titleColor;
    public final DateTime now;

    /**
     * The list is shared with the caller and filled in place, not copied.
     */
    public CurrentRitualItemAdder(TodayItemsUseCase todayItemsUseCase, boolean showHeader, ArrayList arrayList, String sectionId, String title, String longTitle, String introduction, String titleColor, DateTime dateTime) {
        this.useCase = todayItemsUseCase;
        this.showHeader = showHeader;
        this.items = arrayList;
        this.title = title;
        this.longTitle = longTitle;
        this.introduction = introduction;
        this.titleColor = titleColor;
        this.now = dateTime;
    }

    /**
     * The argument is an Optional holding a HabitSession; any other type fails the casts.
     */
    @Override
    public Object apply3(Object obj) {
        String title = this.title;
        String longTitle = this.longTitle;
        String introduction = this.introduction;
        String titleColor = this.titleColor;
        DateTime now = this.now;
        Optional optionalCurrentRitual = (Optional) obj;
        TodayItemsUseCase useCase = this.useCase;

        // Errors from either factory call are logged and swallowed. If the card fails after the
        // header was added, the header stays in the list without its card.
        try {
            if (optionalCurrentRitual.isPresent()) {
                if (this.showHeader) {
                    this.items.add(useCase.cardItemFactory.createTabHeader(FeedSectionType.CURRENT_RITUAL, title, longTitle, introduction, titleColor, null));
                }
                this.items.add(useCase.cardItemFactory.createInProgressCard(((HabitSession) optionalCurrentRitual.get()).habit, now));
            }
        } catch (Exception e) {
            Ln.e("GetTodayItemsUseCase", e, "Preparing current ritual item failed");
        }
        // Always returns the singleton unit value, so the continuation succeeds even when building
        // an item failed.
        return GarviDexModel.INSTANCE;
    }
}
