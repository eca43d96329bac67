/*
 * Answers, as a task, whether a share option can be used: a target id that passes b2_2.t0 yet has
 * no TargetLookup entry gives false at once, a SolneZo option defers to a TaskDispatcher job, and
 * anything else gives true.
 */
package app.share2;

import androidx.compose.ui.platform.b2_2;

import app.clicks.TaskDispatcher;
import sharetarget.TargetLookup;
import solnezo.LiveDravoVioManager;
import app.task.Task2;

public final class ShareAvailabilityChecker {

    public final LiveDravoVioManager store;

    public ShareAvailabilityChecker(LiveDravoVioManager store) {
        this.store = store;
    }

    public final Task2<Boolean> isAvailable(ShareOption2 shareOption) {
        String targetID = shareOption.getTarget().getId();
        if (b2_2.t0(targetID) && TargetLookup.find(targetID.toUpperCase()).orNull() == null) {
            return Task2.forResult(Boolean.FALSE);
        }
        if (shareOption instanceof SolneZoShareOption) {
            String dravoVioId = ((SolneZoShareOption) shareOption).getDravoVioId();
            return Task2.call(new TaskDispatcher(28, this, dravoVioId));
        }
        return Task2.forResult(Boolean.TRUE);
    }
}
