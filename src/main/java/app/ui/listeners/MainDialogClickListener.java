/*
 * One dialog click listener serving three cases chosen by variant, with first and second holding
 * that case's objects; the casts rely on each instance being built with the matching pair. Variant
 * 0 reads a captured SkillLevel and opens the skill level screen from a fragment with request code
 * 101; variant 1 passes the activity and fresh-start dialog to MainActivity.handleFreshStart; any
 * other variant opens the skill level screen from MainActivity with request code 5.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import co.sylavik.app.ui.dialogs.FreshStartDialog;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.skilllevel.SkillLevelActivity;
import co.sylavik.shared.data.SkillLevel;

import app.task.Capture;
import kotlin.jvm.internal.Intrinsics;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {

    public final int variant;

    public final Object first;

    public final Object second;

    public MainDialogClickListener(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int variant = this.variant;
        if (variant == 0) {
            Capture skillLevelCapture = (Capture) this.first;
            BaseFragment baseFragment = (BaseFragment) this.second;
            Intrinsics.checkNotNullParameter(skillLevelCapture, "$skillLevelCapture");
            Intrinsics.checkNotNullParameter(baseFragment, "this$0");
            SkillLevel value = (SkillLevel) skillLevelCapture.getValue();
            // A capture still holding null makes the click do nothing.
            if (value != null) {
                baseFragment.startActivityForResult(SkillLevelActivity.createIntent(baseFragment.getActivity(), value), 101);
            }
        } else if (variant == 1) {
            MainActivity.handleFreshStart((MainActivity) this.first, (FreshStartDialog) this.second);
        } else {
            MainActivity mainActivity = (MainActivity) this.first;
            SkillLevel skillLevel = (SkillLevel) this.second;
            mainActivity.startActivityForResult(SkillLevelActivity.createIntent(mainActivity, skillLevel), 5);
        }
    }
}
