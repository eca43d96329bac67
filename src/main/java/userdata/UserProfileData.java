/*
 * A profile value whose four fields are set once by the constructor and returned by the getters. A
 * change goes through toBuilder: copy the fields into a mutable Builder, edit them, then build a
 * new value.
 */
package userdata;

import java.util.Map;

/**
 * The value of a user profile. New values come from toBuilder or Builder.
 */
public final class UserProfileData extends UserProfile {
    public final String nameKey;
    public final String name;
    /**
     * The map is stored as passed, not copied, so later changes to the caller's map show through
     * this value.
     */
    public final Map<String, String> properties;
    public final UserPropertySchema propertySchema;

    public UserProfileData(String nameKey, String name, Map<String, String> properties, UserPropertySchema propertySchema) {
        this.nameKey = nameKey;
        this.name = name;
        this.properties = properties;
        this.propertySchema = propertySchema;
    }

    @Override
    public String getNameKey() {
        return nameKey;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Map<String, String> getProperties() {
        return properties;
    }

    @Override
    public UserPropertySchema getPropertySchema() {
        return propertySchema;
    }

    @Override
    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.nameKey = nameKey;
        builder.name = name;
        // The builder shares this same map instance, so assign a new map on the builder to leave
        // this value unchanged.
        builder.properties = properties;
        builder.propertySchema = propertySchema;
        return builder;
    }

    public static final class Builder {
        public String nameKey;
        public String name;
        public Map<String, String> properties;
        public UserPropertySchema propertySchema;

        /**
         * Builds with whatever fields are set; build checks nothing, so unset fields stay null.
         */
        public UserProfileData build() {
            return new UserProfileData(nameKey, name, properties, propertySchema);
        }
    }
}
