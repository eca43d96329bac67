/*
 * Sends one feedback message with a report id through FeedbackOperations. call() builds a
 * debug-info map and reads the user's name, email and language tag. It passes these with message
 * and reportId to reportStore.sendFeedback and waits on the returned task. When the message check
 * fails, it awaits an already completed task instead. Instances are built through Builder, and the
 * transient FeedbackOperations must be injected with setInAppMessageApi before call().
 */
package co.sylavik.shared.operation;

import app.camera.impl.ToStringHelper;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.FeedbackOperations;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.util.CollectionUtils;
import co.sylavik.shared.util.DebugInfoCollector;

import java.util.Map;
import java.util.Objects;

import app.storage.UserStorage;

import app.task.Task2;

public class FeedbackMessageOperation extends Operation {

    private String message;
    private String reportId;

    private transient FeedbackOperations inAppMessageApi;

    public FeedbackMessageOperation() {
    }

    /**
     * Copies the builder's public fields as they are, with no validation.
     */
    private FeedbackMessageOperation(Builder builder) {
        message = builder.message;
        reportId = builder.reportId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void call() throws Exception {
        Task2<?> task;
        if (!b2_2.v0(message)) {
            boolean present = inAppMessageApi.pendingMessageId.isPresent();
            DebugInfoCollector debugInfoCollector = inAppMessageApi.reportInfo;
            // Raw Map, since it holds either the map returned by collect() or the collector's own
            // info field.
            Map debugInfo;
            if (present) {
                // With the user's goal id set (pendingMessageId, set as the operation is enqueued),
                // the collector builds the map for that goal.
                debugInfo = debugInfoCollector.collect(inAppMessageApi.pendingMessageId.get());
            } else {
                // With no goal id, the info is gathered from the collector's own state
                debugInfo = debugInfoCollector.info;
                // This branch writes into the collector's info map itself, not a copy, so the
                // entries put here stay on the collector after the call.
                debugInfoCollector.deviceInfo.refresh();
                // The version code is fixed at 40001 and stored as the string "40001".
                debugInfo.put("Version code", String.valueOf(40001));
                debugInfoCollector.addPlatformInfo();
                debugInfoCollector.addUserInfo();
            }
            UserStorage userStorage = inAppMessageApi.userManager;
            // Name, email and language are read at call time, not when the operation
            // was built.
            task = inAppMessageApi.reportStore.sendFeedback(message, reportId, userStorage.getDisplayName(),
                    userStorage.getUserMail(), inAppMessageApi.localeProvider.getLanguageTag(), debugInfo, debugInfoCollector.deviceInfo.getPlatform());
        } else {
            // A task already completed with null, so awaitResult has something to wait on while
            // nothing is sent.
            task = Task2.forResult(null);
        }
        CollectionUtils.awaitResult(task);
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        return throwable instanceof ApiException;
    }

    @Override
    public String toString() {
        // Includes the full message text in the output.
        return ToStringHelper.appendAndBuild(new StringBuilder("FeedbackMessageOperation{message='").append(message).append("', reportId='"),
                reportId, "'}");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeedbackMessageOperation)) return false;
        FeedbackMessageOperation that = (FeedbackMessageOperation) o;
        if (!Objects.equals(message, that.message)) return false;
        return Objects.equals(reportId, that.reportId);
    }

    @Override
    public int hashCode() {
        int result = message != null ? message.hashCode() : 0;
        result = 31 * result + (reportId != null ? reportId.hashCode() : 0);
        return result;
    }

    /**
     * Callers set message and reportId directly on the public fields and then call build().
     */
    public static final class Builder {
        public String message;
        public String reportId;

        public FeedbackMessageOperation build() {
            return new FeedbackMessageOperation(this);
        }
    }

    public void setInAppMessageApi(FeedbackOperations inAppMessageApi) {
        this.inAppMessageApi = inAppMessageApi;
    }
}
