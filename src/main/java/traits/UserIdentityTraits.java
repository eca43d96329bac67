/*
 * Presents the onboarding answers to BaseRemoteMapper as a group named "onboardingQuestions",
 * whose properties are the UserStorage entries under the prefix getKeyPrefix returns.
 */
package traits;

import app.storage.UserStorage;

import java.util.Map;

import mapper.BaseRemoteMapper;

/**
 * The user's answers to the onboarding questions (UserStorage's "onboarding_question_" keys).
 */
public final class UserIdentityTraits extends BaseRemoteMapper {
    public final UserStorage user;

    public UserIdentityTraits(UserStorage user) {
        super(2);
        this.user = user;
    }

    @Override
    public String getName() {
        return "onboardingQuestions";
    }

    @Override
    public String getKeyPrefix() {
        return "onboarding_question_";
    }

    @Override
    public Map<String, ?> getProperties() {
        // Storage is read on each call rather than cached, so newer answers appear.
        return user.getSortedMap(getKeyPrefix());
    }
}
