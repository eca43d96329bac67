/*
 * An Action whose kind picks both the target's type and the work. Kind 0 clears the fragment's
 * stored flag for the goal-related uncheck dialog, kind 1 reloads a SkillLevelStoreBase, and any
 * other kind loads progress on a BaseSkillPresenter.
 */
package app.listeners2;

import co.sylavik.app.ui.screen.ritualdetail.RitualDetailFragment;
import app.skill3.BaseSkillPresenter;
import app.skill3.SkillLevelStoreBase;
import app.storage.UiStorage;

public final class RitualDialogRunner implements co.sylavik.shared.util.Action {
    public final int kind;
    public final Object target;

    public RitualDialogRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke() {
        switch (kind) {
            case 0: {
                RitualDetailFragment fragment = (RitualDetailFragment) target;
                int id = RitualDetailFragment.RITUAL_DETAIL_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                UiStorage uiStorage = fragment.uiStorage;
                if (uiStorage != null) {
                    // Persisted through uiStorage.storage under this key, so the key text must
                    // match wherever the flag is read.
                    uiStorage.storage.putBoolean("shouldShowHabitGoalRelatedUnCheckDialog", false);
                    return;
                } else {
                    // uiStorage is a late-initialised field, so running kind 0 before it is set
                    // throws here. The throw null only satisfies the compiler, because the call
                    // above never returns.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("uiStorage");
                    throw null;
                }
            }
            case 1: {
                ((SkillLevelStoreBase) target).reload();
                return;
            }
            default: {
                ((BaseSkillPresenter) target).loadProgress();
                return;
            }
        }
    }
}
