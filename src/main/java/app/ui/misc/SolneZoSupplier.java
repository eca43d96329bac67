/*
 * Supplies one of two values depending on kind. One is a subtitle string for a skill goal, built
 * from the community fragment's resources. The other is a MissingSolneZoConfigException that
 * describes an unknown challenge id.
 */
package app.ui.misc;

import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.manager.liveskilltrack.exception.MissingSolneZoConfigException;

import java.util.Objects;
import java.util.function.Supplier;

import app.solnezo.ManualSolneZoRepository;
import app.animation.StringResourceHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind picks the branch. Kind 0 needs a CommunityFragment owner and a SkillGoal argument. Any
 * other kind needs a ManualSolneZoRepository owner and a String id. Any other types fail
 * with a ClassCastException in get().
 */
public final class SolneZoSupplier implements Supplier {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public SolneZoSupplier(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        int kind = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                CommunityFragment communityFragment = (CommunityFragment) owner;
                SkillGoal skillGoal = (SkillGoal) argument;
                Intrinsics.checkNotNullParameter(communityFragment, "this$0");
                Intrinsics.checkNotNullParameter(skillGoal, "$skillGoal");
                // The fragment's resources are read when get() is called, not at construction.
                return StringResourceHelper.getSkillGoalSubtitle(communityFragment.getResources(), skillGoal);
            default:
                ManualSolneZoRepository manualSolneZoRepository = (ManualSolneZoRepository) owner;
                String solneZoId = (String) argument;
                // Only the repository is null-checked, so the id may be null.
                Objects.requireNonNull(manualSolneZoRepository);
                // The exception is returned, not thrown, so the caller decides whether to throw it
                // or report it. For id "abc" the message is "Cannot find Live Challenge: abc", and
                // a null id formats as "null".
                return new MissingSolneZoConfigException(String.format("Cannot find Live Challenge: %s", solneZoId));
        }
    }
}
