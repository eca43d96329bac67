package app.storage;

/**
 * setValue unboxes its argument, so a null Boolean throws NullPointerException.
 */
public final class BooleanPreference extends Preference2<Boolean> {

    public BooleanPreference(Storage storage, String str, Boolean bool) {
        super(storage, str, bool);
    }

    @Override
    public final Boolean getValue() {
        return this.storage.getBoolean(this.key, this.defaultValue.booleanValue());
    }

    /** The stored value, for callers that read the preference as an on/off setting. */
    public final boolean isEnabled() {
        return getValue().booleanValue();
    }

    public final void setValue(Boolean bool) {
        this.storage.putBoolean(this.key, bool.booleanValue());
    }

}
