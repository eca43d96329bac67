/*
 * Dialog click listener whose variant decides how screen and argument are cast. Variant 0 treats
 * them as a BaseFragment and the next SkillLevel and starts the skill level screen with request
 * code 101. Any non-zero variant treats them as a GoalFragment and a GoalAcceptDialog and asks the
 * fragment's presenter to load a week from the dialog's hour and minute, with an UNKNOWN entry
 * point.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.skilllevel.GoalFragment;
import co.sylavik.app.ui.screen.skilllevel.SkillLevelActivity;
import co.sylavik.shared.data.SkillLevel;

import app.clicks.GoalAcceptDialog;
import app.skill3.BasePresenter;
import kotlin.jvm.internal.Intrinsics;
import presenter.ScreenNamed;

public final class SkillLevelClickListener implements DialogInterface.OnClickListener {

    public final int variant;

    public final ScreenNamed screen;

    public final Object argument;

    public SkillLevelClickListener(ScreenNamed screen, Object argument, int variant) {
        this.variant = variant;
        this.screen = screen;
        this.argument = argument;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is ignored, so every button given this listener has the same effect.
        int variant = this.variant;
        if (variant != 0) {
            GoalFragment goalFragment = (GoalFragment) this.screen;
            GoalAcceptDialog goalAcceptDialog = (GoalAcceptDialog) this.argument;
            goalFragment.skillLevelPresenter.loadWeek(goalAcceptDialog.hour, goalAcceptDialog.minute, BasePresenter.EntryPoint.UNKNOWN);
        } else {
            BaseFragment baseFragment = (BaseFragment) this.screen;
            SkillLevel skillLevel = (SkillLevel) this.argument;
            Intrinsics.checkNotNullParameter(baseFragment, "this$0");
            Intrinsics.checkNotNullParameter(skillLevel, "$nextSkillLevel");
            baseFragment.startActivityForResult(SkillLevelActivity.createIntent(baseFragment.getActivity(), skillLevel), 101);
        }
    }
}
