/*
 * Holds the in-app messages of a dialog sequence together with per-message button action records,
 * built through createInstance or filled in some other way, and checked by validate.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.inappmessage.InAppMessage;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class DialogSequence implements Serializable, Validatable {
    private static final String TAG = "DialogSequence";

    private List<InAppMessage> inAppMessages;
    private List<DialogSequenceButtonActions> logic;

    /**
     * Stores both lists as given without calling validate, so a null inAppMessages is only caught
     * when validate runs later.
     */
    public static DialogSequence createInstance(List<InAppMessage> inAppMessages, List<DialogSequenceButtonActions> logic) {
        DialogSequence dialogSequence = new DialogSequence();
        dialogSequence.inAppMessages = inAppMessages;
        dialogSequence.logic = logic;
        return dialogSequence;
    }

    public List<InAppMessage> getInAppMessages() {
        return inAppMessages;
    }

    /**
     * A null logic list reads as an immutable empty list, so callers can iterate without a null
     * check; getInAppMessages has no such fallback.
     */
    public List<DialogSequenceButtonActions> getLogic() {
        return logic == null ? Collections.emptyList() : logic;
    }

    @Override
    public String toString() {
        return "DialogSequence{" +
                ", inAppMessagesCount=" + (inAppMessages != null ? inAppMessages.size() : 0) +
                ", logicCount=" + (logic != null ? logic.size() : 0) +
                '}';
    }

    @Override
    public void validate() throws RuntimeException{
        // Only inAppMessages goes through this check; the logic records are not validated here.
        b2_2.D(inAppMessages, "expected a non-null reference for %s", "inAppMessages");
    }
}
