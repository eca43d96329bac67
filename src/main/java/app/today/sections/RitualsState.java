package app.today.sections;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.RitualType;

import feed2.CurrentRitualItem;
import feed2.FeedItem;
import feed2.RitualItem;

import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Which of the optional rituals the Today list shows: the afternoon and the evening ritual each
 * come with a feature flag (RitualsStateObserver.computeState). A state tests each feed item of
 * the list (an item that fails is dropped, TodayItemsUseCase.filterItems) and is handed each item
 * that stays.
 */
public abstract class RitualsState implements Predicate<FeedItem>, Consumer<FeedItem> {
    /** Only the evening flag is on: the afternoon ritual is hidden. */
    public static final RitualsState DEFAULT = new Hidden(RitualType.AFTERNOON);
    /** Only the afternoon flag is on: the evening ritual is hidden. */
    public static final RitualsState DAY_ONLY = new Hidden(RitualType.EVENING);
    /** Both flags are on: no ritual is hidden. */
    public static final RitualsState AFTERNOON_ONLY = new Hidden(null);

    @Override
    public void accept(FeedItem item) {
    }

    /** The ritual a feed item stands for, null for an item of another kind. */
    static Ritual ritualOf(FeedItem item) {
        if (item instanceof RitualItem) {
            return ((RitualItem) item).ritual;
        }
        if (item instanceof CurrentRitualItem) {
            return ((CurrentRitualItem) item).ritual;
        }
        return null;
    }

    /** Drops the items of the rituals of one type; a null type drops none. */
    static final class Hidden extends RitualsState {
        final RitualType hiddenType;

        Hidden(RitualType hiddenType) {
            this.hiddenType = hiddenType;
        }

        @Override
        public boolean test(FeedItem item) {
            Ritual ritual = ritualOf(item);
            return hiddenType == null || ritual == null || ritual.getType() != hiddenType;
        }
    }

    /** Both states at once: an item stays only when both keep it, and both are handed it. */
    public static final class Combined extends RitualsState {
        public final RitualsState first;
        public final RitualsState second;

        public Combined(RitualsState first, RitualsState second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public boolean test(FeedItem item) {
            return first.test(item) && second.test(item);
        }

        @Override
        public void accept(FeedItem item) {
            first.accept(item);
            second.accept(item);
        }
    }

    /**
     * A state as a screen's hooks see it (TodayDataLoader.wrapState): the ritual state it wraps
     * decides and is handed each item; the tabs are those the hooks offered when it was made.
     */
    public static final class Wrapped extends RitualsState {
        public final RitualsState state;
        public final TabsState tabs;

        public Wrapped(RitualsState state, TabsState tabs) {
            this.state = state;
            this.tabs = tabs;
        }

        @Override
        public boolean test(FeedItem item) {
            return state.test(item);
        }

        @Override
        public void accept(FeedItem item) {
            state.accept(item);
        }
    }
}
