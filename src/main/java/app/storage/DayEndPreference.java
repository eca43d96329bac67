/*
 * Integer preference stored under the fixed key "day_end" and read with getInt, using the
 * constructor's default.
 */
package app.storage;

public final class DayEndPreference extends Preference2<Integer> {

    public DayEndPreference(Storage storage, Integer defaultValue) {
        super(storage, "day_end", defaultValue);
    }

    @Override
    public final Integer getValue() {
        return storage.getInt(this.key, defaultValue.intValue());
    }

}
