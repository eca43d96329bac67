package sorting;

import java.util.Comparator;

import feed2.RitualItem;

/**
 * Orders the rituals of a Today list section: by their next repeat time, earliest first (a ritual
 * with none goes last), then by their position.
 */
public final class RitualItemComparator implements Comparator<RitualItem> {

    @Override
    public int compare(RitualItem first, RitualItem second) {
        if (first.nextRepeat == null || second.nextRepeat == null) {
            if (first.nextRepeat != second.nextRepeat) {
                return first.nextRepeat == null ? 1 : -1;
            }
        } else {
            int byTime = first.nextRepeat.compareTo(second.nextRepeat);
            if (byTime != 0) {
                return byTime;
            }
        }
        return Integer.compare(first.position, second.position);
    }
}
