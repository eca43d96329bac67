/*
 * String preference read with getString, with the constructor's default as the fallback.
 */
package app.storage;

public final class StringPreference extends Preference2<String> {


    public StringPreference(Storage storage, String key, String defaultValue) {
        super(storage, key, defaultValue);
    }

    @Override
    public final String getValue() {
        return storage.getString(this.key, this.defaultValue);
    }


}
