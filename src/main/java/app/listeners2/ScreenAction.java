/*
 * An Action shared by two fragment types, with kind picking the cast. Kind 0 tells a
 * RitualDetailFragment's presenter that the habit-uncheck dialog was dismissed. Any other kind
 * runs the content action on a ContentFragment's skill-level content presenter.
 */
package app.listeners2;

import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailFragment;
import co.sylavik.app.ui.screen.skilllevel.content.ContentContractManager;
import co.sylavik.shared.util.Action;
import app.skilllevel.content.ContentFragment;

public final class ScreenAction implements Action {
    public final int kind;
    public final BaseFragment fragment;

    public ScreenAction(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.fragment = baseFragment;
    }

    @Override
    public final void invoke() {
        switch (kind) {
            case 0: {
                // The stored BaseFragment must match the kind, or this cast throws
                // ClassCastException.
                RitualDetailFragment fragment = (RitualDetailFragment) this.fragment;

                int i = RitualDetailFragment.RITUAL_DETAIL_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getPresenter().onHabitUncheckDialogDismissed();
                break;
            }
            default:
                ContentFragment contentFragment = (ContentFragment) fragment;

                int index = ContentFragment.thresholdPx;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentFragment, "this$0");
                // contractManager is late-initialised; if it is not set yet, the else branch
                // throws and the content action does not run.
                ContentContractManager contractManager = contentFragment.contractManager;
                if (contractManager != null) {
                    contractManager.getSkillLevelContentPresenter().onContentAction();
                    break;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contractManager");
                    throw null;
                }
        }
    }
}
