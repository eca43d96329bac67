package userdata;

import java.util.Map;

/**
 * A user's profile as the property reducer (dispatch.CallbackDispatcher.reduce2) reads it: the key
 * that stands for the name, the name, the free properties and the schema that lists the limited
 * ones. UserProfileData is the value that holds them.
 */
public abstract class UserProfile {
    public abstract String getNameKey();

    public abstract String getName();

    public abstract Map<String, String> getProperties();

    public abstract UserPropertySchema getPropertySchema();

    public abstract UserProfileData.Builder toBuilder();
}
