/*
 * Reacts to a dialog button press with one of two actions chosen by id. Id 0 starts a subscription
 * through a purchase manager with a product id, a module name and a callback. Every other id
 * schedules a reminder for a habit and ritual at the time picked in a goal-accept dialog. The four
 * object fields hold the values each action needs, typed according to the id, and are cast back
 * when the click arrives.
 */
package app.async;

import android.content.DialogInterface;

import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.ui.screen.coaching.audio.CoachingAudioActivity;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;

import app.clicks.GoalAcceptDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Receiver of the action: a purchase manager for id 0, a coaching audio activity otherwise.
     */
    public final Object owner;

    /**
     * The remaining three fields hold, for id 0, the product id, module name and callback; for
     * other ids, the goal-accept dialog, ritual and habit.
     */
    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    /**
     * Selects the branch in onClick; any value other than 0 takes the reminder branch.
     */
    public final int id;

    /**
     * Arguments map in order to owner, firstArg, secondArg and thirdArg, so callers must pass them
     * in the order the chosen branch casts them.
     */
    public DialogClickListener(Object obj, Object obj2, Object obj3, Object obj4, int id) {
        this.id = id;
        this.owner = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
        this.thirdArg = obj4;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.id) {
            case 0:
                AndroidPurchaseManager androidPurchaseManager = (AndroidPurchaseManager) this.owner;
                String str = (String) this.firstArg;
                String moduleName = (String) this.secondArg;
                DialogCallback dialogCallback = (DialogCallback) this.thirdArg;
                // Each captured value, the product id included, is checked for null before use, so
                // a missing one throws instead of starting a purchase with partial data.
                Intrinsics.checkNotNullParameter(androidPurchaseManager, "this$0");
                Intrinsics.checkNotNullParameter(moduleName, "$moduleName");
                Intrinsics.checkNotNullParameter(dialogCallback, "$callback");
                Intrinsics.checkNotNull(str);
                androidPurchaseManager.subscribeWithListener(str, moduleName, null, false, dialogCallback);
                break;
            default:
                CoachingAudioActivity coachingAudioActivity = (CoachingAudioActivity) this.owner;
                GoalAcceptDialog goalAcceptDialog = (GoalAcceptDialog) this.firstArg;
                Ritual ritual = (Ritual) this.secondArg;
                Habit habit = (Habit) this.thirdArg;
                // Same fail-fast checks as the subscription branch, for the activity, dialog,
                // ritual and habit.
                Intrinsics.checkNotNullParameter(coachingAudioActivity, "this$0");
                Intrinsics.checkNotNullParameter(goalAcceptDialog, "$alarmDialog");
                Intrinsics.checkNotNullParameter(ritual, "$ritual");
                Intrinsics.checkNotNullParameter(habit, "$habit");
                // Hour and minute are read from the dialog when the button is clicked, so they are
                // whatever the dialog holds at that moment.
                coachingAudioActivity.getPresenter().scheduleReminder(goalAcceptDialog.hour, goalAcceptDialog.minute, habit, ritual);
                break;
        }
    }
}
