package sorting;

import java.util.Comparator;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.util.ImmutablePair;

import org.joda.time.DateTime;

/**
 * Orders the progress screen's rows of today's rituals (a ritual with its alarm time today) by that
 * alarm time, earliest first (RitualProgressPresenterImpl.comparator, kind 10).
 */
public final class ProgressCache implements Comparator<ImmutablePair<Ritual, DateTime>> {
    public final int kind;

    public ProgressCache(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ImmutablePair<Ritual, DateTime> first, ImmutablePair<Ritual, DateTime> second) {
        return first.second.compareTo(second.second);
    }
}
