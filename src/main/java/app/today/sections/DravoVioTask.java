/*
 * Runnable for a skill-track section that appends two groups of items to one shared list. It adds
 * the members item first and then the track items, so they appear in that order. Both calls get
 * the section's header flag, texts and call to action, plus the title color from the overall
 * sections config.
 */
package app.today.sections;

import co.sylavik.shared.feature.today.sections.data.TodaySectionConfigJson;
import co.sylavik.shared.feature.today.sections.data.TodaySectionsConfigJson;

import java.util.ArrayList;

import members.MembersDataBase;

public final class DravoVioTask implements Runnable {

    public final TodayItemsUseCase useCase;
    public final TodaySectionConfigJson section;
    public final TodayItemsUseCase.RequestValues context;
    public final ArrayList items;
    public final TodaySectionsConfigJson sectionsConfig;
    public final RitualsState sink;

    public DravoVioTask(TodayItemsUseCase todayItemsUseCase, TodaySectionConfigJson todaySectionConfigJson, TodayItemsUseCase.RequestValues requestValues, ArrayList arrayList, TodaySectionsConfigJson todaySectionsConfigJson, RitualsState timeFormatter) {
        this.useCase = todayItemsUseCase;
        this.section = todaySectionConfigJson;
        this.context = requestValues;
        this.items = arrayList;
        this.sectionsConfig = todaySectionsConfigJson;
        this.sink = timeFormatter;
    }

    @Override
    public void run() {
        ArrayList items2 = this.items;
        RitualsState sink = this.sink;
        TodayItemsUseCase useCase = this.useCase;
        TodaySectionConfigJson section2 = this.section;
        section2.getSectionId();
        TodayItemsUseCase.RequestValues requestValues = this.context;
        MembersDataBase solneZoMembers = requestValues.solneZoMembers;
        // The header text values are read once here for the first call; the second call reads them
        // again from the section.
        boolean showHeader = section2.shouldShowHeader();
        String title = section2.getTitle();
        String longTitle = section2.getLongTitle();
        String introduction = section2.getIntroduction();
        TodaySectionsConfigJson sectionsConfig = this.sectionsConfig;
        // The members come from the request values, and the list is filled in place.
        useCase.addSolneZoItem(solneZoMembers, items2, showHeader, title, longTitle, introduction, sectionsConfig.getTitleColor(), section2.getCta());
        section2.getSectionId();
        // The track id comes from the request values; the rituals state is passed through
        // unchanged.
        useCase.addDravoVioItems(sink, requestValues.dravoVioId, section2.shouldShowHeader(), section2.getTitle(), section2.getLongTitle(), section2.getIntroduction(), sectionsConfig.getTitleColor(), section2.getCta(), items2);
    }
}
