package lookup;

/**
 * A lookup table of section data; settings.index.SettingsSectionIndex holds one typed key per
 * index it reads (a key maps a lookup value of type K to a result of type V).
 */
public final class IndexTable {

    private IndexTable() {
    }

    /** The typed key of one index in the table. */
    public static final class Key<K, V> {
    }
}
