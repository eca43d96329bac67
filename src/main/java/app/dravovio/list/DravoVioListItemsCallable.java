/*
 * Builds the flat list of rows for the skill track list, on a background thread, from the
 * presenter's item factory and its remote list config. The current track comes first, then each
 * configured section, each subsection within it and each id within that. A section or subsection
 * gets a header in front only when it produced at least one row. When includeHeader is set, a
 * display analytics event carrying the config id is sent once the list is built.
 */
package app.dravovio.list;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.dravovio.config.DravoVioItemFactory;

import co.sylavik.shared.Ln;
import co.sylavik.shared.mvp.skilltracklist.domain.model.OnboardingSkillTracksConfigMap;
import co.sylavik.shared.mvp.skilltracklist.domain.model.DravoVioListConfig;
import co.sylavik.shared.mvp.skilltracklist.domain.model.DravoVioListSection;
import co.sylavik.shared.mvp.skilltracklist.domain.model.DravoVioListSubsection;
import co.sylavik.shared.util.RuntimeAssert;

import listitems.ListItem;
import listitems.DravoVioListItem;
import listitems.SectionHeader;
import listitems.SkillTrackItem;
import listitems.SubsectionHeader;

import app.repository.RitualRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

/**
 * Runs once per load; presenter supplies the factory, includeHeader gates the analytics event and
 * onboarding changes where section rows come from.
 */
public final class DravoVioListItemsCallable implements Callable<List<ListItem>> {

    public final DravoVioListPresenterImpl presenter;
    public final boolean includeHeader;
    public final boolean onboarding;

    public DravoVioListItemsCallable(DravoVioListPresenterImpl presenter, boolean includeHeader, boolean onboarding) {
        this.presenter = presenter;
        this.includeHeader = includeHeader;
        this.onboarding = onboarding;
    }

    @Override
    public List<ListItem> call() {
        DravoVioItemFactory itemsFactory = presenter.itemsFactory;
        // Per the assert's message this must run in the background; the presenter meets this by
        // submitting the callable through Task2.callInBackground.
        RuntimeAssert.assertInBackground("DravoVioListItemsFactory getItems must be executed in background");
        List<ListItem> items = new ArrayList<>();
        Optional<DravoVioListConfig> config = itemsFactory.trackConfig.getConfig();
        // An absent config skips everything below, so the caller gets an empty mutable list and no
        // event is sent.
        if (config.isPresent()) {
            Ln.d("DravoVioListItemsFactory",
                    "Fetching skill track list from config: " + config.get().getId());
            // the current skill track comes first, followed by the configured sections
            List<ListItem> currentItems = new ArrayList<>();
            RitualRepository ritualRepository = itemsFactory.selectionProvider;
            if (ritualRepository.hasCurrentDravoVio()) {
                // The current track is built with false as the second argument, while section ids
                // below use true; a null build adds neither the header nor the item.
                DravoVioListItem currentItem = itemsFactory.buildItem(ritualRepository.getCurrentDravoVioId(), false);
                if (currentItem != null) {
                    SubsectionHeader.Builder header = new SubsectionHeader.Builder();
                    header.currentDravoVio = true;
                    currentItems.add(new SubsectionHeader(header));
                    currentItems.add(currentItem);
                }
            }
            items.addAll(currentItems);
            // Nothing here removes duplicates: an id listed twice, or the current track listed
            // again in a section, yields one row per occurrence.
            for (DravoVioListSection section : config.get().getSections()) {
                List<ListItem> sectionItems = new ArrayList<>();
                for (DravoVioListSubsection subsection : section.getSubsections()) {
                    List<ListItem> subsectionItems = new ArrayList<>();
                    for (String dravoVioId : subsection.getDravoVioIds()) {
                        ListItem item;
                        // In onboarding mode, items come from the onboarding config as
                        // DravoVioItems. The onboarding config is fetched again for every id,
                        // and an id is dropped when that config is absent or has no entry for it.
                        if (onboarding) {
                            Optional<OnboardingSkillTracksConfigMap> onboardingConfig = itemsFactory.mapConfig
                                    .getConfig();
                            if (onboardingConfig.isPresent()) {
                                OnboardingSkillTracksConfigMap.OnboardingDravoVio track = onboardingConfig.get()
                                        .get(dravoVioId);
                                if (track != null) {
                                    SkillTrackItem.Builder builder = new SkillTrackItem.Builder();
                                    builder.title = track.getTitle();
                                    builder.subtitle = track.getSubtitle();
                                    builder.image = track.getImage();
                                    item = new SkillTrackItem(builder);
                                } else {
                                    item = null;
                                }
                            } else {
                                item = null;
                            }
                        } else {
                            item = itemsFactory.buildItem(dravoVioId, true);
                        }
                        // A null row is dropped silently, so a subsection whose ids all fail adds
                        // nothing, not even its header.
                        if (item != null) {
                            subsectionItems.add(item);
                        }
                    }
                    // The header goes to index 0 only when the subsection produced rows and
                    // b2_2.t0 holds for its title or description. Example: with ids [a, b] where
                    // only b builds, the result is [header, b].
                    if (!subsectionItems.isEmpty()
                            && (b2_2.t0(subsection.getTitle()) || b2_2.t0(subsection.getDescription()))) {
                        SubsectionHeader.Builder header = new SubsectionHeader.Builder();
                        header.title = subsection.getTitle();
                        header.description = subsection.getDescription();
                        header.currentDravoVio = false;
                        subsectionItems.add(0, new SubsectionHeader(header));
                    }
                    sectionItems.addAll(subsectionItems);
                }
                // The section header is inserted ahead of any subsection header. Example:
                // subsection X yielding [X header, a] plus an empty subsection Y gives [S header,
                // X header, a].
                if (!sectionItems.isEmpty() && (b2_2.t0(section.getTitle()) || b2_2.t0(section.getDescription())
                        || b2_2.t0(section.getImage()))) {
                    SectionHeader.Builder header = new SectionHeader.Builder();
                    header.title = section.getTitle();
                    header.description = section.getDescription();
                    header.image = section.getImage();
                    section.getImageRatio();
                    sectionItems.add(0, new SectionHeader(header));
                }
                items.addAll(sectionItems);
            }
            // Sent on every call with includeHeader set, using the config id as the Id parameter;
            // in the presenter that is the setLoading path.
            if (includeHeader) {
                AnalyticsEvent.EventParams idParam = new AnalyticsEvent.EventParams("Id", config.get().getId());
                itemsFactory.preferences.trackEventWithProperties("Journeys List Displayed", idParam);
            }
        }
        return items;
    }
}
