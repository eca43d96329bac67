package app.today.feed;

import app.repository.AppComponent;
import app.today.sections.RitualsState;
import app.today.sections.RitualsStateObserver;
import app.today.sections.TodayItemsUseCase;

import feed2.FeedItem;
import feed2.ItemFactory;
import feed2.RitualItem;

import java.util.List;

import org.joda.time.DateTime;

import sorting.RitualItemComparator;

/**
 * Builds the rituals part of the Today list: the rituals are loaded from the repositories, turned
 * into ritual items, grouped into the requested sections and ordered (MultiTask 22, then
 * MultiActionCallback's default case).
 */
public final class TodayListBuilder {
    public final AppComponent manager;
    public final ItemFactory itemFactory;
    public final RitualsStateObserver stateObserver;
    public final RitualItemComparator comparator = new RitualItemComparator();

    public TodayListBuilder(AppComponent manager, ItemFactory itemFactory, RitualsStateObserver stateObserver) {
        this.manager = manager;
        this.itemFactory = itemFactory;
        this.stateObserver = stateObserver;
    }

    /** Drops the items the rituals state hides and hands it the others. */
    public static void applyState(List items, RitualsState state) {
        TodayItemsUseCase.filterItems((List<FeedItem>) items, state);
    }

    /** Marks the first and the last ritual item of a section, once the section is in the list. */
    public static void finishSection(List items) {
        int first = -1;
        int last = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof RitualItem) {
                if (first < 0) {
                    first = i;
                }
                last = i;
            }
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof RitualItem) {
                RitualItem item = (RitualItem) items.get(i);
                item.isFirst = i == first;
                item.isLast = i == last;
            }
        }
    }

    /** Which sections to build, for which day. */
    public static final class Request {
        public final List<TodaySection> sections;
        public final DateTime date;

        public Request(List<TodaySection> sections, DateTime date) {
            this.sections = sections;
            this.date = date;
        }

        public List<TodaySection> getSections() {
            return sections;
        }

        public DateTime getDate() {
            return date;
        }
    }
}
