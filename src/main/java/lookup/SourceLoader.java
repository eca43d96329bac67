package lookup;

/** Loads the section data that settings.index.SettingsSectionIndex's keys index. */
public interface SourceLoader {
}
