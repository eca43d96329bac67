package sections;

/** One settings section, the result type of settings.index.SettingsSectionIndex's keys. */
public final class Section {

    /** A section's detail. */
    public static final class Detail {

        /** The value a detail key resolves to. */
        public static final class Value {
        }
    }
}
