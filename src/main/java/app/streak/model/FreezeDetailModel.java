/*
 * Immutable value holding two freeze counts, total available and max equipped, with value-based
 * equality.
 */
package app.streak.model;

public final class FreezeDetailModel extends FreezeDetail {
    public final int totalAvailable;
    public final int maxEquipped;

    public FreezeDetailModel(int totalAvailable, int maxEquipped) {
        this.totalAvailable = totalAvailable;
        this.maxEquipped = maxEquipped;
    }

    @Override
    public int getMaxEquipped() {
        return maxEquipped;
    }

    @Override
    public int getTotalAvailable() {
        return totalAvailable;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the FreezeDetail getters, so any FreezeDetail subtype that reports the
        // same two counts equals this one.
        if (o instanceof FreezeDetail) {
            FreezeDetail that = (FreezeDetail) o;
            return this.totalAvailable == that.getTotalAvailable()
                    && this.maxEquipped == that.getMaxEquipped();
        }
        return false;
    }

    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs in the int; overflow wraps silently.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= totalAvailable;
        h$ *= 1000003;
        h$ ^= maxEquipped;
        return h$;
    }

    public String toString() {
        return "FreezeDetailModel{"
                + "totalAvailable=" + totalAvailable + ", "
                + "maxEquipped=" + maxEquipped + "}";
    }
}
