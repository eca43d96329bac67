/*
 * Sends a chatbot feedback report in four steps. It asks the feedback API for upload destinations
 * for the report's file names, uploads the rc config, then the database, then every log file to
 * the matching destination URL, and finally deletes the local copies. call() blocks on the chained
 * tasks through CollectionUtils.awaitResult. The file storage, remote file storage and feedback
 * API are transient and must be injected through the setters before call() runs. A null path, or a
 * file name with no matching destination, yields a null result instead of failing the chain.
 */
package co.sylavik.shared.operation.feedback.chatbot;

import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.ParamQueryApi;
import co.sylavik.shared.data.source.remote.model.feedbackapi.FileUploadDestinationJson;
import co.sylavik.shared.data.source.remote.model.feedbackapi.FileUploadDestinationsJson;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.util.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import app.storage2.FileDownloader;
import app.storage2.FileStorage;

import app.task.Capture;
import app.task.Task;

public class ChatbotFeedbackSendOperation extends Operation
{
    /**
     * The only field compared by equals and hashCode; the service fields below are transient and
     * take no part in identity.
     */
    ChatbotFeedbackJson feedback;

    protected transient FileStorage fileStorage;
    protected transient FileDownloader     remoteFileStorage;
    protected transient ParamQueryApi feedbackApi;

    public ChatbotFeedbackSendOperation() {}

    public ChatbotFeedbackSendOperation(Builder builder) {
        this.feedback = builder.feedback;
    }

    /**
     * An ApiException from any step marks the operation as one to re-run; other throwables do not.
     */
    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable)
    {
        return throwable instanceof ApiException;
    }

    @Override
    public void call() throws Exception
    {
        // The destinations fetched in the first step are shared by all upload steps.
        Capture<FileUploadDestinationsJson> destinations = new Capture<>();
        // The onSuccessTask steps stop the chain at the first failure, so the local file cleanup
        // only runs once every upload has succeeded.
        CollectionUtils.awaitResult(feedbackApi.query(feedback.getFeedbackId(), getFileNames())
                .onSuccessTask(task -> {
                    destinations.setValue((FileUploadDestinationsJson) task.getResult());
                    return uploadRcConfig(destinations.getValue());
                })
                .onSuccessTask(task -> uploadDatabase(destinations.getValue()))
                .onSuccessTask(task -> uploadLogs(destinations.getValue()))
                .onSuccess(task -> deleteLocalFiles()));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatbotFeedbackSendOperation)) return false;
        ChatbotFeedbackSendOperation other = (ChatbotFeedbackSendOperation) o;
        return Objects.equals(this.feedback, other.feedback);
    }

    @Override
    public int hashCode() {
        int result = feedback != null ? feedback.hashCode() : 0;
        return result;
    }

    public void setFeedbackApi(ParamQueryApi feedbackApi) {
        this.feedbackApi = feedbackApi;
    }

    public void setFileStorage(FileStorage fileStorage) {
        this.fileStorage = fileStorage;
    }

    public void setRemoteFileStorage(FileDownloader remoteFileStorage) {
        this.remoteFileStorage = remoteFileStorage;
    }

    /**
     * Builds the names sent with the destination query in the order database, rc config, then
     * logs. Null database or rc paths are left out, but getLogsPaths() must not return null.
     */
    private List<String> getFileNames() {
        List<String> fileNames = new ArrayList<>();
        if (feedback.getDatabasePath() != null) {
            addFileNameFromPath(fileNames, feedback.getDatabasePath());
        }
        if (feedback.getRcConfigPath() != null) {
            addFileNameFromPath(fileNames, feedback.getRcConfigPath());
        }
        feedback.getLogsPaths().stream().forEach(path -> addFileNameFromPath(fileNames, path));
        return fileNames;
    }

    public static void addFileNameFromPath(List<String> fileNames, String path) {
        fileNames.add(path.replaceFirst(".*/([^/?]+).*", "$1"));
    }

    public Task<String> uploadDatabase(FileUploadDestinationsJson destinations) {
        return uploadFile(feedback.getDatabasePath(), destinations);
    }

    public Task<String> uploadFile(String path, FileUploadDestinationsJson destinations)
    {
        if(path == null) return Task.forResult(null);
        // Uses the same extraction as addFileNameFromPath, so the lookup key equals the name sent
        // in the destination query.
        String fileName = path.replaceFirst(".*/([^/?]+).*", "$1");
        Optional<FileUploadDestinationJson> destinationOpt = destinations.destinationForFileName(fileName);
        if(destinationOpt.isPresent())
        {
            File file = fileStorage.getFile(path);
            // Hands the destination URL, file name and local File to remoteFileStorage; its task
            // becomes this step's result.
            return remoteFileStorage.downloadFile(destinationOpt.get().getUrl(), fileName, file);
        }
        else
        {
            return Task.forResult(null);
        }
    }

    public Task<String> uploadRcConfig(FileUploadDestinationsJson destinations) {
        return uploadFile(feedback.getRcConfigPath(), destinations);
    }

    /**
     * call()'s first upload step: keeps the queried destinations in the capture for the later
     * steps and uploads the rc config.
     */
    public static Task<String> runUploadRcConfig(ChatbotFeedbackSendOperation operation, Capture<FileUploadDestinationsJson> destinations, Task task) {
        destinations.setValue((FileUploadDestinationsJson) task.getResult());
        return operation.uploadRcConfig(destinations.getValue());
    }

    public Task<Void> uploadLogs(FileUploadDestinationsJson destinations) {
        // One upload task is started per log path, so the log uploads run concurrently rather than
        // one after another.
        ArrayList<Task<String>> tasks = new ArrayList<>();
        for (String path : feedback.getLogsPaths()) {
            tasks.add(uploadFile(path, destinations));
        }
        // The returned task waits for every log upload; with no log paths the list is empty.
        return Task.whenAll(tasks);
    }

    /**
     * call()'s last step (after all uploads succeeded): deletes the local files that were sent.
     */
    public static Void runDeleteLocalFiles(ChatbotFeedbackSendOperation operation, Task uploadTask) {
        return operation.deleteLocalFiles();
    }

    /**
     * Deletes each sent file by its path, then the report entry for this feedback id under
     * "report/". That entry is reached through getFileAt rather than getFile. The boolean results
     * of delete() are not checked.
     */
    private Void deleteLocalFiles() {
        if (feedback.getRcConfigPath() != null) {
            fileStorage.getFile(feedback.getRcConfigPath()).delete();
        }

        if (feedback.getDatabasePath() != null) {
            fileStorage.getFile(feedback.getDatabasePath()).delete();
        }

        for (String logPath : feedback.getLogsPaths()) {
            fileStorage.getFile(logPath).delete();
        }
        fileStorage.getFileAt("report/" + feedback.getFeedbackId()).delete();
        return null;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Carries only the feedback; the constructor copies it, and the services are set separately
     * through the setters.
     */
    public static final class Builder {
        public ChatbotFeedbackJson feedback;
    }

    @Override
    public String toString() {
        return "ChatbotFeedbackSendOperation{" +
                "feedback=" + feedback +
                '}';
    }
}
