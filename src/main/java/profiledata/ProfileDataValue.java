package profiledata;

import java.util.Optional;

/**
 * The profile's values: the note is an Optional, empty when the profile has none.
 */
public final class ProfileDataValue extends ProfileData {
    public final Optional<String> note;

    public ProfileDataValue(Optional<String> note) {
        this.note = note;
    }

    @Override
    public ProfileDataValue.Builder toBuilder() {
        Builder builder = new Builder();
        builder.note = note;
        return builder;
    }

    public static final class Builder {
        public Optional<String> note = Optional.empty();

        public ProfileData build() {
            return new ProfileDataValue(note);
        }
    }
}
