package profiledata;

/**
 * A profile's data. Its only implementation is {@link ProfileDataValue}; a changed copy is made
 * through {@link #toBuilder()}.
 */
public abstract class ProfileData {

    /** A builder holding this profile's values, to change some and build a new profile. */
    public abstract ProfileDataValue.Builder toBuilder();
}
