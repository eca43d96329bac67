/*
 * Share side effect whose config key is always reserved_profile, so all instances are equal to
 * each other and to any GenericShareRequest that reports that key.
 */
package app.sections.model;

/**
 * Generic share side effect, always using the profile config key.
 */
public final class ShowGenericShare extends ProfileSideEffect.GenericShareRequest {
    public final String configKey;

    public ShowGenericShare() {
        configKey = "reserved_profile";
    }

    @Override
    public final String configKey() {
        return configKey;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProfileSideEffect.GenericShareRequest) {
            ProfileSideEffect.GenericShareRequest that = (ProfileSideEffect.GenericShareRequest) o;
            return configKey.equals(that.configKey());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Every instance has the same hash because the key is a constant.
        return configKey.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ShowGenericShare{configKey=" + configKey + "}";
    }
}
