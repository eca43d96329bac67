/*
 * Dispatches a task continuation to one of two operations by an integer selector. Index 0 casts
 * the operation to ChatbotFeedbackSendOperation and uploads its database to the destinations held
 * in a Capture. Any other index casts it to UploadProfileNameAndPictureOperation and runs
 * checkProfileStep with the String argument and the finished task.
 */
package co.sylavik.shared.operation.feedback.chatbot;

import co.sylavik.shared.data.source.remote.model.feedbackapi.FileUploadDestinationsJson;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.update.UploadProfileNameAndPictureOperation;

import app.task.Capture;
import app.task.Continuation2;
import app.task.Task;

public final class ChatbotFeedbackCallback implements Continuation2 {

    public final int index;
    public final Operation operation;
    public final Object argument;

    public ChatbotFeedbackCallback(Operation activityAndUserOrchestrator, Object obj, int i) {
        this.index = i;
        this.operation = activityAndUserOrchestrator;
        this.argument = obj;
    }

    @Override
    public final Object continueWith(Task task) throws Exception {
        int i = this.index;
        Object obj = this.argument;
        Operation activityAndUserOrchestrator = this.operation;
        // The operation and argument must match the index, or the casts throw ClassCastException;
        // index 0 also ignores the incoming task.
        switch (i) {
            case 0:
                return ((ChatbotFeedbackSendOperation) activityAndUserOrchestrator).uploadDatabase((FileUploadDestinationsJson) ((Capture) obj).getValue());
            default:
                return ((UploadProfileNameAndPictureOperation) activityAndUserOrchestrator).checkProfileStep((String) obj, task);
        }
    }
}
