package app.predicate;

import app.dravovio.sync.SyncDravoVioUseCase;

import co.sylavik.shared.data.Skill;

import java.util.function.Predicate;

/**
 * Predicate over an item, with the object it reads chosen by kind. 17 (SyncDravoVioUseCase's
 * syncIfNeeded): a stored skill of the track whose levels are not stored yet.
 */
public final class IndexedPredicate implements Predicate {
    public final Object owner;
    public final int kind;

    public IndexedPredicate(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 17: {
                SyncDravoVioUseCase useCase = (SyncDravoVioUseCase) owner;
                Skill skill = (Skill) obj;
                return useCase.localSkillStore.listBySkill(skill.getUid()).isEmpty();
            }
            default:
                throw new IllegalStateException("Unknown test " + kind);
        }
    }
}
