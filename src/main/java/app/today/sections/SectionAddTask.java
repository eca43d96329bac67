/*
 * Runnable that adds one section's item to the shared list, with a mode chosen by which
 * constructor is used. The constructor that takes the config before the list sets mode 0 and adds
 * the welcome header item. The one that takes the list before the config sets mode 1 and adds a
 * card item. Both modes pass the section's texts, the shared title color and the header flag.
 */
package app.today.sections;

import co.sylavik.shared.feature.today.sections.data.TodaySectionConfigJson;
import co.sylavik.shared.feature.today.sections.data.TodaySectionsConfigJson;

import java.util.ArrayList;

public final class SectionAddTask implements Runnable {

    public final int mode;
    public final TodayItemsUseCase useCase;
    public final TodaySectionConfigJson section;
    public final TodaySectionsConfigJson sectionsConfig;
    public final ArrayList items;

    /**
     * Mode 0, for the welcome header. The argument order is the only thing that tells this
     * constructor apart from the other one.
     */
    public SectionAddTask(TodayItemsUseCase todayItemsUseCase, TodaySectionConfigJson todaySectionConfigJson, TodaySectionsConfigJson todaySectionsConfigJson, ArrayList arrayList) {
        this.mode = 0;
        this.useCase = todayItemsUseCase;
        this.section = todaySectionConfigJson;
        this.sectionsConfig = todaySectionsConfigJson;
        this.items = arrayList;
    }

    /**
     * Mode 1, for a card item; it takes the same types as mode 0, with the list and config
     * swapped.
     */
    public SectionAddTask(TodayItemsUseCase todayItemsUseCase, TodaySectionConfigJson todaySectionConfigJson, ArrayList arrayList, TodaySectionsConfigJson todaySectionsConfigJson) {
        this.mode = 1;
        this.useCase = todayItemsUseCase;
        this.section = todaySectionConfigJson;
        this.items = arrayList;
        this.sectionsConfig = todaySectionsConfigJson;
    }


    @Override
    public void run() {
        // mode is only ever set to 0 or 1 by the constructors, so no other case is needed.
        switch (this.mode) {
            case 0:
                TodaySectionsConfigJson sectionsConfig = this.sectionsConfig;
                ArrayList items = this.items;
                this.section.getSectionId();
                // The argument order here is texts, then color, list and header flag, which
                // differs from the constructor order.
                this.useCase.addWelcomeHeaderItem(
                        this.section.getTitle(),
                        this.section.getLongTitle(),
                        this.section.getIntroduction(),
                        sectionsConfig.getTitleColor(),
                        items,
                        this.section.shouldShowHeader());
                break;
            case 1:
                sectionsConfig = this.sectionsConfig;
                items = this.items;
                this.section.getSectionId();
                this.useCase.addCardItem(
                        this.section.getTitle(),
                        this.section.getLongTitle(),
                        this.section.getIntroduction(),
                        sectionsConfig.getTitleColor(),
                        items,
                        this.section.shouldShowHeader());
                break;
        }

    }

}
