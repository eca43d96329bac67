/*
 * Turns a sections config into a task that builds the full Today feed. Each call makes new feed
 * and section lists, keeps the sections accepted by the filter, and runs one SectionItemMapper
 * over them in list order. The two filled lists then go to the completion callback.
 */
package app.today.sections;

import co.sylavik.shared.feature.today.sections.data.TodaySectionConfigJson;
import co.sylavik.shared.feature.today.sections.data.TodaySectionsConfigJson;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import app.today2.MultiActionCallback;

import app.onboarding.ConditionFilter;

import app.task.Task2;

public final class SectionsMapper implements Function {
    public final TodayItemsUseCase useCase;
    public final TodayItemsUseCase.RequestValues context;
    public final RitualsState collector;

    public SectionsMapper(TodayItemsUseCase todayItemsUseCase, TodayItemsUseCase.RequestValues requestValues,
                          RitualsState timeFormatter) {
        this.useCase = todayItemsUseCase;
        this.context = requestValues;
        this.collector = timeFormatter;
    }

    @Override
    public final Object apply(Object jsonApi) {
        TodayItemsUseCase.RequestValues requestValues = this.context;
        RitualsState timeFormatter = this.collector;
        TodaySectionsConfigJson sectionsConfigJson = (TodaySectionsConfigJson)jsonApi;
        TodayItemsUseCase useCase = this.useCase;
        // New lists on each call, so results from separate configs never mix; the mapper and the
        // callback share these same two lists.
        final ArrayList feedItems = new ArrayList();
        final ArrayList sectionItems = new ArrayList();
        // Sections the filter rejects are dropped before mapping, so they add nothing and run no
        // tasks.
        List<TodaySectionConfigJson> sections = (List) sectionsConfigJson.getSections().stream().filter(new ConditionFilter(useCase, 12)).collect(Collectors.toList());
        SectionItemMapper sectionItemBuilder = new SectionItemMapper(useCase, sectionsConfigJson, requestValues, timeFormatter, feedItems, sectionItems);
        // Each section's returned task is part of the sequence, so asynchronous sections finish
        // before the callback gets the lists.
        return Task2.forEachSequentially(sections, sectionItemBuilder).onSuccess(new MultiActionCallback(1, feedItems, sectionItems));
    }

}
