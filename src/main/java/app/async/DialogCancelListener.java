/*
 * Routes a dialog's cancel event to one of three handlers chosen by the kind given at
 * construction. Kind 0 runs an optional callback, kind 1 finishes the wizard activity as
 * cancelled, and any other kind calls cancel() on the held h0_2. The target must be of the type
 * its kind casts to, or onCancel throws ClassCastException.
 */
package app.async;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import co.sylavik.app.ui.screen.circles.create.TorsaBexWizardActivity;

import kotlin.jvm.functions.Function0;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int     kind;
    public final Object target;

    public DialogCancelListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                Function0 function0 = (Function0) obj;
                // A null callback is allowed for kind 0 and makes the cancel a no-op.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 1:
                TorsaBexWizardActivity torsaBexWizardActivity = (TorsaBexWizardActivity) obj;
                // Kind 1 and the default branch do not accept a null target: checkNotNullParameter
                // throws before any call is made.
                Intrinsics.checkNotNullParameter(torsaBexWizardActivity, "this$0");
                torsaBexWizardActivity.finishCancelled();
                return;
            default:
                com.facebook.internal.h0_2 dialog = (com.facebook.internal.h0_2) obj;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.cancel();
                return;
        }
    }
}
