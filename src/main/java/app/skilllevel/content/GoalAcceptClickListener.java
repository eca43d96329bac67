/*
 * When a dialog button is clicked, this asks the contract manager's presenter to load the week
 * using the goal-accept dialog's hour and minute and the stored entry point.
 */
package app.skilllevel.content;

import android.content.DialogInterface;

import app.clicks.GoalAcceptDialog;
import app.skill3.BasePresenter;

import co.sylavik.app.ui.screen.skilllevel.content.ContentContractManager;

public final class GoalAcceptClickListener implements DialogInterface.OnClickListener {
    public final ContentContractManager contractManager;
    public final GoalAcceptDialog goalAcceptDialog;
    public final BasePresenter.EntryPoint source;

    public GoalAcceptClickListener(ContentContractManager contentContractManager, GoalAcceptDialog goalAcceptDialog, BasePresenter.EntryPoint entryPoint) {
        this.contractManager = contentContractManager;
        this.goalAcceptDialog = goalAcceptDialog;
        this.source = entryPoint;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ContentContractManager contentContractManager = this.contractManager;
        GoalAcceptDialog goalAcceptDialog = this.goalAcceptDialog;
        BasePresenter.EntryPoint entryPoint = this.source;
        // These null checks run at click time, not at construction, so a null passed to the
        // constructor only fails here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentContractManager, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(goalAcceptDialog, "$goalAcceptDialog");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entryPoint, "$source");
        // hour and minute are read from the dialog when the click happens, so changes made after
        // construction are picked up.
        contentContractManager.getSkillLevelContentPresenter().loadWeek(goalAcceptDialog.hour, goalAcceptDialog.minute, entryPoint);
    }
}
