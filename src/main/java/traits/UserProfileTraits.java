/*
 * Presents the profile answers to BaseRemoteMapper as a group named "propertyQuestions", whose
 * properties are the UserStorage entries under the prefix getKeyPrefix returns.
 */
package traits;

import app.storage.UserStorage;

import java.util.Map;

import mapper.BaseRemoteMapper;

/**
 * The user's answers to the profile property questions (UserStorage's "propertyQuestion_" keys).
 */
public final class UserProfileTraits extends BaseRemoteMapper {
    public final UserStorage user;

    public UserProfileTraits(UserStorage user) {
        super(1);
        this.user = user;
    }

    @Override
    public String getName() {
        return "propertyQuestions";
    }

    @Override
    public String getKeyPrefix() {
        return "propertyQuestion_";
    }

    @Override
    public Map<String, ?> getProperties() {
        // Storage is read on each call rather than cached, so newer answers appear.
        return user.getSortedMap(getKeyPrefix());
    }
}
