/*
 * Runs cleanup when a dialog is dismissed, choosing the action from the kind given at
 * construction, so one class serves several screens. The target must have the type that its kind
 * expects, or the cast in onDismiss throws ClassCastException.
 */
package app.clicks;

import android.content.DialogInterface;

import co.sylavik.app.ui.screen.alnotra.ChooseTimeFragment;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.spherebenefits.SphereBenefitsActivity;
import co.sylavik.app.ui.views.ActionBarIconGlow;
import co.sylavik.app.ui.views.RingtoneListView;

import app.async.ActionListener;
import audio.Releasable;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DialogDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0: {
                ActionListener listener = (ActionListener) obj;
                listener.onDismiss();
                return;
            }
            case 1: {
                RingtoneListView ringtoneList = ((RingtoneChooserDialog) obj).ringtoneList;
                if (ringtoneList != null) {
                    // Kind 1 belongs to RingtoneChooserDialog: the list's preview player is
                    // released once the chooser closes. Either the list or its player may be null,
                    // and each null is skipped.
                    Releasable releasable = ringtoneList.mediaPlayer;
                    if (releasable != null) {
                        releasable.release();
                    }
                }
                return;
            }
            case 2:
                ((MainActivity) obj).tabNavigator.refresh();
                return;
            case 3:
                ((ChooseTimeFragment) obj).timePickerDialog = null;
                return;
            // Every kind other than 0 to 3 lands here, so the target must be a
            // SphereBenefitsActivity; a null glow is skipped.
            default: {
                ActionBarIconGlow actionBarIconGlow = ((SphereBenefitsActivity) obj).loveIconGlow;
                if (actionBarIconGlow != null) {
                    actionBarIconGlow.stop();
                }
                return;
            }
        }
    }
}
