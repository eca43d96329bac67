package app.updates;

import co.sylavik.shared.data.Dravovio;

import java.util.List;
import java.util.stream.Collectors;

import app.onboarding2.OnboardingActionPredicate;
import app.repository.ChallengeRepository;
import app.updates.AppUpdate;

/**
 * Deletes every Dravovio that OnboardingActionPredicate(4) accepts. The list is filtered in full
 * before the first delete, so deletions do not disturb iteration.
 */
public final class SphereCleanupUpdate implements AppUpdate {

    public final javax.inject.Provider<ChallengeRepository> sphereProvider;

    public SphereCleanupUpdate(javax.inject.Provider<ChallengeRepository> sphereProvider) {
        this.sphereProvider = sphereProvider;
    }

    @Override
    public final void apply() throws Exception {
        javax.inject.Provider<ChallengeRepository> provider = sphereProvider;
        List<Dravovio> skills = provider.get().getAll().stream().filter(new OnboardingActionPredicate(4)).collect(Collectors.toList());
        for (Dravovio skill : skills) {
            ChallengeRepository repository = provider.get();
            repository.delete(skill.getUid());
        }
    }
}
