package cards;

import co.sylavik.shared.data.UserHabit;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * Picks the habits a ritual card names in its section title (feed2.ItemFactory, read by
 * app.today2.MultiActionCallback): config gives the most habits named, summarize keeps that many,
 * in the ritual's order.
 */
public final class SectionStore {
    public final Provider<Integer> config;

    public SectionStore(Provider<Integer> config) {
        this.config = config;
    }

    public List<UserHabit> summarize(List<UserHabit> habits, Integer limit) {
        if (limit == null || habits.size() <= limit) {
            return new ArrayList<>(habits);
        }
        return new ArrayList<>(habits.subList(0, limit));
    }
}
