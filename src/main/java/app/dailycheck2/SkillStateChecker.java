package app.dailycheck2;

import javax.inject.Provider;

import app.skill.SkillUnlockLimiter;

/**
 * Tells the skills screen (app.login.ViewActionDispatcher 1) whether the stored skill progress
 * has to be cleared: it names a current skill track of which the skill store holds no skill.
 */
public final class SkillStateChecker {
    /** The skill store with the storage the progress is kept in. */
    public static final class SkillStoreHolder {
        public final SkillUnlockLimiter skillStore;

        public SkillStoreHolder(SkillUnlockLimiter skillStore) {
            this.skillStore = skillStore;
        }
    }

    public final Provider<SkillStoreHolder> skillStoreProvider;

    public SkillStateChecker(Provider<SkillStoreHolder> skillStoreProvider) {
        this.skillStoreProvider = skillStoreProvider;
    }

    public final boolean needsReset() {
        SkillUnlockLimiter store = skillStoreProvider.get().skillStore;
        String dravoVioId = store.storage.getString("SkillManager", "currentDravoVio", "");
        return dravoVioId != null && !dravoVioId.isEmpty() && store.skillStore.listBySkill(dravoVioId).isEmpty();
    }
}
