package sections;

/** A lookup value of a section index (settings.index.SettingsSectionIndex's key type). */
public final class Tag {
}
