package app.settings;

/** The app's settings source, as held by the backup restore use case. */
public interface Preferences {

    /** Drops what the source keeps in memory; the restore calls it as it ends, whatever its outcome. */
    void clear();
}
