package app.settings;

/** The app's settings source, as held by the backup restore use case. */
public interface Preferences {

    /** Drops every stored setting; a failed restore clears what it had begun to write. */
    void clear();
}
