package co.sylavik.app.ui.screen.setting;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.RitualType;

import java.util.Comparator;

/**
 * Orders the rituals of the alarm settings screen by their time of day (RitualType: morning,
 * afternoon, evening, then custom); a ritual without a type comes last.
 */
public final class AlarmComparator implements Comparator<Ritual> {

    @Override
    public int compare(Ritual first, Ritual second) {
        return Integer.compare(rank(first.getType()), rank(second.getType()));
    }

    private static int rank(RitualType type) {
        return type == null ? Integer.MAX_VALUE : type.ordinal();
    }
}
