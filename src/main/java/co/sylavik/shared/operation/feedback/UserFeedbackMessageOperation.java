/*
 * Sends a user feedback report as a retryable operation. call() asks the feedback API for upload
 * destinations for the report's file names. It then uploads, in order, the rc config, the
 * database, all log files together and the screenshot, and sends the feedback message. Only at the
 * end of that chain does it delete the local files. A file whose path is null, or that has no
 * matching destination, is skipped with a null result. The four service and storage fields are
 * transient, so serialization leaves them out and the setters must supply them before call().
 */
package co.sylavik.shared.operation.feedback;

import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.ParamQueryApi;
import co.sylavik.shared.data.source.remote.FeedbackOperations;
import co.sylavik.shared.data.source.remote.model.feedbackapi.FileUploadDestinationJson;
import co.sylavik.shared.data.source.remote.model.feedbackapi.FileUploadDestinationsJson;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.util.CollectionUtils;

import app.functional.GarviDexModel;
import app.storage2.FileDownloader;
import app.storage2.FileStorage;
import app.task.Capture;
import app.task.Task2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class UserFeedbackMessageOperation extends Operation {
    UserFeedback userFeedback;

    private transient ParamQueryApi feedbackApi;
    private transient FeedbackOperations inAppMessageApi;
    private transient FileStorage fileStorage;
    private transient FileDownloader remoteFileStorage;

    public UserFeedbackMessageOperation() {
    }

    /**
     * Deletes each attached file and the file at "report/" plus feedbackId, ignoring whether each
     * delete succeeds. Null paths are skipped, but logsPaths is iterated directly and must be
     * non-null. Returns the shared GarviDexModel instance as the result of the final step.
     */
    private GarviDexModel deleteLocalFiles() {
        if (userFeedback.rcConfigPath != null) {
            fileStorage.getFile(userFeedback.rcConfigPath).delete();
        }
        if (userFeedback.databasePath != null) {
            fileStorage.getFile(userFeedback.databasePath).delete();
        }

        for (String logsPath : userFeedback.logsPaths) {
            fileStorage.getFile(logsPath).delete();
        }

        if (userFeedback.screenshotPath != null) {
            fileStorage.getFile(userFeedback.screenshotPath).delete();
        }
        String fullFileScreenshotPath = "report/" + userFeedback.feedbackId;
        fileStorage.getFileAt(fullFileScreenshotPath).delete();

        return GarviDexModel.INSTANCE;
    }

    private List<String> getFileNames() {
        ArrayList<String> fileNames = new ArrayList<>();
        if (userFeedback.databasePath != null) {
            // The regex keeps the last path segment and drops any query, so "/a/b/log.txt?v=2"
            // gives "log.txt"; a path with no slash does not match and is added unchanged. Names
            // are listed in the order database, rc config, logs, screenshot.
            fileNames.add(userFeedback.databasePath.replaceFirst(".*/([^/?]+).*", "$1"));
        }
        if (userFeedback.rcConfigPath != null) {
            fileNames.add(userFeedback.rcConfigPath.replaceFirst(".*/([^/?]+).*", "$1"));
        }
        userFeedback.logsPaths.stream().forEach((fp) -> fileNames.add(fp.replaceFirst(".*/([^/?]+).*", "$1")));
        if (userFeedback.screenshotPath != null) {
            fileNames.add(userFeedback.screenshotPath.replaceFirst(".*/([^/?]+).*", "$1"));
        }
        return fileNames;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Task2<String> uploadDatabase(FileUploadDestinationsJson destinationIntents) {
        return uploadFile(userFeedback.databasePath, destinationIntents);
    }

    /**
     * The file name, derived as in getFileNames, is looked up among the destinations, so only
     * names the query returned a destination for are sent. The URL, name and local file go to
     * remoteFileStorage.downloadFile, whose task becomes the result.
     */
    private Task2<String> uploadFile(String databasePath, FileUploadDestinationsJson destinationIntents) {
        if (databasePath == null) {
            return Task2.forResult(null);
        }
        String databaseFileName = databasePath.replaceFirst(".*/([^/?]+).*", "$1");
        Optional<FileUploadDestinationJson> destination = destinationIntents.destinationForFileName(databaseFileName);
        if (destination.isPresent()) {
            File file = fileStorage.getFile(databasePath);
            return remoteFileStorage.downloadFile(destination.get().getUrl(), databaseFileName, file);
        } else {
            return Task2.forResult(null);
        }

    }

    /**
     * Starts every log upload at once and combines them into one task whose results are dropped.
     */
    private Task2<Void> uploadLogs(FileUploadDestinationsJson destinationIntents) {
        final List<Task2<String>> tasks = new ArrayList<>();
        for (String logsPath : userFeedback.logsPaths) {
            tasks.add(uploadFile(logsPath, destinationIntents));
        }

        return Task2.whenAll(tasks).makeVoid();
    }

    private Task2<String> uploadRcConfig(FileUploadDestinationsJson destinationIntents) {
        return uploadFile(userFeedback.rcConfigPath, destinationIntents);
    }

    /**
     * call()'s first upload step: keeps the queried destinations in the capture for the later
     * steps and uploads the rc config.
     */
    public static Task2<String> runUploadFiles(UserFeedbackMessageOperation operation, Capture<FileUploadDestinationsJson> destinationIntents, Task2 intentTask) {
        destinationIntents.setValue((FileUploadDestinationsJson) intentTask.getResult());
        return operation.uploadRcConfig(destinationIntents.getValue());
    }

    /**
     * Adds the path's file name (its last segment, without a query) to fileNames, as getFileNames
     * does for each log path.
     */
    public static void addEntry(String path, List fileNames) {
        fileNames.add(path.replaceFirst(".*/([^/?]+).*", "$1"));
    }

    /**
     * call()'s screenshot step (after the logs): uploads the screenshot to the destinations the
     * first step kept in the capture.
     */
    public static Task2<String> uploadScreenshotStep(UserFeedbackMessageOperation operation, Capture<FileUploadDestinationsJson> destinationIntents, Task2 logsTask) {
        return operation.uploadScreenshot(destinationIntents.getValue());
    }

    /**
     * call()'s last step (after the report was sent): deletes the local files the report was
     * made of.
     */
    public static GarviDexModel deleteLocalFilesStep(UserFeedbackMessageOperation operation, app.task.Task reportTask) {
        return operation.deleteLocalFiles();
    }

    /**
     * call()'s report step (after the screenshot upload): sends the feedback message with the
     * user's details.
     */
    public static Object sendFeedbackStep(UserFeedbackMessageOperation operation, Task2 screenshotTask) {
        UserFeedback userFeedback = operation.userFeedback;
        return operation.inAppMessageApi.reportStore.sendUserFeedback(
                userFeedback.message,
                userFeedback.feedbackId,
                userFeedback.displayName,
                userFeedback.email,
                userFeedback.isPremium,
                userFeedback.emailInfo,
                userFeedback.appLanguage);
    }

    private Task2<String> uploadScreenshot(FileUploadDestinationsJson destinationIntents) {
        return uploadFile(userFeedback.screenshotPath, destinationIntents);
    }

    @Override
    public void call() throws Exception {
        // The lambdas cannot assign a local variable, so the capture carries the queried
        // destinations from the first step to each later one.
        Capture<FileUploadDestinationsJson> destinationIntentsCapture = new Capture<>();
        // The chain is awaited here, so call() returns or throws only after it settles; a retried
        // attempt starts again from the query and uploads every file anew.
        CollectionUtils.awaitResult(
                feedbackApi.query(userFeedback.feedbackId, getFileNames())
                        .flatMap((intentResult) -> {
                            destinationIntentsCapture.setValue((FileUploadDestinationsJson) intentResult);
                            return uploadRcConfig(destinationIntentsCapture.getValue());
                        })
                        .flatMap((rcConfigURLTask) -> uploadDatabase(destinationIntentsCapture.getValue()))
                        .flatMap((databaseUrl) -> uploadLogs(destinationIntentsCapture.getValue()))
                        .flatMap((logsUrl) -> uploadScreenshot(destinationIntentsCapture.getValue()))
                        .flatMap((screenshotUrl) ->
                                inAppMessageApi.reportStore.sendUserFeedback(
                                        userFeedback.message,
                                        userFeedback.feedbackId,
                                        userFeedback.displayName,
                                        userFeedback.email,
                                        userFeedback.isPremium,
                                        userFeedback.emailInfo,
                                        userFeedback.appLanguage)
                        )
                        .onSuccess((reportResult) -> deleteLocalFiles(), Task2.DEFAULT_EXECUTOR)
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares only the reports, so operations for reports with the same message and
        // feedbackId are equal; instanceof also admits subclasses.
        if (!(o instanceof UserFeedbackMessageOperation)) return false;
        UserFeedbackMessageOperation that = (UserFeedbackMessageOperation) o;
        return Objects.equals(userFeedback, that.userFeedback);
    }

    @Override
    public int hashCode() {
        // Agrees with equals by using the report's hash, or 0 when there is no report.
        return userFeedback != null ? userFeedback.hashCode() : 0;
    }

    public void setFeedbackApi(ParamQueryApi feedbackApi) {
        this.feedbackApi = feedbackApi;
    }

    public void setFileStorage(FileStorage fileStorage) {
        this.fileStorage = fileStorage;
    }

    public void setInAppMessageApi(FeedbackOperations inAppMessageApi) {
        this.inAppMessageApi = inAppMessageApi;
    }

    public void setRemoteFileStorage(FileDownloader remoteFileStorage) {
        this.remoteFileStorage = remoteFileStorage;
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // Only an ApiException asks for a retry; any other exception makes the executor give up at
        // once.
        return throwable instanceof ApiException;
    }

    @Override
    public String toString() {
        // Needs userFeedback to be set, since toString is called on it directly.
        return "UserFeedbackMessageOperation{" +
                "userFeedback='" + userFeedback.toString() + '\'' +
                '}';
    }

    /**
     * Carries only the report; the service and storage fields still come from the setters.
     */
    public static final class Builder {
        public UserFeedback userFeedback;
    }

    public UserFeedbackMessageOperation(Builder builder) {
        this.userFeedback = builder.userFeedback;
    }
}
