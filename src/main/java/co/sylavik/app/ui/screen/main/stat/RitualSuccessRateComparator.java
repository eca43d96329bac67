package co.sylavik.app.ui.screen.main.stat;

import java.util.Comparator;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.util.ImmutablePair;

/** Orders rituals by their success rate, the most successful first. */
public final class RitualSuccessRateComparator implements Comparator<ImmutablePair<Ritual, Float>> {

    @Override
    public int compare(ImmutablePair<Ritual, Float> first, ImmutablePair<Ritual, Float> second) {
        return Float.compare(second.second, first.second);
    }
}
