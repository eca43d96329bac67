package app.editorial2;

import co.sylavik.shared.operation.feedback.chatbot.ChatbotFeedbackSendOperation;

import app.editorial3.EditorialCardItem;
import app.editorial3.EditorialCardStack;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Adds each accepted value to the target list; the mode selects the value's type.
 */
public final class ResultCollector implements Consumer {
    public final int mode;
    public final List target;

    /**
     * Keeps the given list itself rather than a copy, so the caller sees every addition.
     */
    public ResultCollector(ArrayList target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // Mode 0 expects EditorialCardStack and 1 expects EditorialCardItem. Any other mode passes
        // the list and a String path to ChatbotFeedbackSendOperation.addFileNameFromPath. A value
        // of another type throws ClassCastException.
        switch (mode) {
            case 0:
                target.add((EditorialCardStack) value);
                return;
            case 1:
                target.add((EditorialCardItem) value);
                return;
            default:
                ChatbotFeedbackSendOperation.addFileNameFromPath(target, (String) value);
                return;
        }
    }

}
