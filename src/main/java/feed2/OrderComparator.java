/*
 * Maps a RitualHabitItem to its integer weight in a key-to-weight map, for use as a sort key.
 */
package feed2;

import java.util.Map;
import java.util.function.ToIntFunction;

public final class OrderComparator implements ToIntFunction<Object> {
    public final Map order;

    public OrderComparator(Map order) {
        this.order = order;
    }

    @Override
    public final int applyAsInt(Object rh) {

        String key = ((RitualHabitItem) rh).key;
        Integer weight = (Integer) order.get(key);
        // Keys absent from the map get Integer.MAX_VALUE, so they sort at or after every mapped
        // weight in ascending order.
        return weight == null ? Integer.MAX_VALUE : weight;
    }
}
