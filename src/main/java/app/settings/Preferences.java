package app.settings;

/** The app's settings source, as held by the backup restore use case. */
public interface Preferences {
}
