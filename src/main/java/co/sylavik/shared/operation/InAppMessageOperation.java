/*
 * Sends one in-app message through the feedback API's report store as a queued operation. A caller
 * fills a Builder's public fields, passes the Builder to the Builder constructor, and injects the
 * API with setInAppMessageApi before call runs. call then blocks until the send task finishes.
 * Equality and hashing cover the four payload fields, and only an ApiException is reported as
 * worth re-running.
 */
package co.sylavik.shared.operation;

import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.FeedbackOperations;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.util.CollectionUtils;

import java.util.Map;
import java.util.Objects;

public class InAppMessageOperation extends Operation {

    /**
     * Transient, so Java serialization skips it: after deserialization it is null until the setter
     * runs again, and call would then throw a NullPointerException.
     */
    private transient FeedbackOperations inAppMessageApi;

    private String message;
    private String inputId;
    private String channelName;
    private Map<String, String> data;

    public InAppMessageOperation() {}

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void call() throws Exception {
        // awaitResult blocks this thread on the returned task. The operation therefore finishes
        // only when the send does, and a failed send surfaces as the thrown exception that
        // shouldReRunOnThrowable inspects.
        CollectionUtils.awaitResult(inAppMessageApi.reportStore.sendInAppMessage(data, message, channelName, inputId));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InAppMessageOperation)) {
            return false;
        }

        InAppMessageOperation that = (InAppMessageOperation) o;

        if (!Objects.equals(message, that.message)) {
            return false;
        }
        if (!Objects.equals(inputId, that.inputId)) {
            return false;
        }
        if (!Objects.equals(channelName, that.channelName)) {
            return false;
        }
        return Objects.equals(data, that.data);

    }

    public Map<String, String> getData() {
        return data;
    }

    @Override
    public int hashCode() {
        int result = message != null ? message.hashCode() : 0;
        result = 31 * result + (inputId != null ? inputId.hashCode() : 0);
        result = 31 * result + (channelName != null ? channelName.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    public void setInAppMessageApi(FeedbackOperations inAppMessageApi) {
        this.inAppMessageApi = inAppMessageApi;
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        return throwable instanceof ApiException;
    }

    @Override
    public String toString() {
        return "InAppMessageOperation{" +
                "message='" + message + '\'' +
                ", inputId='" + inputId + '\'' +
                ", channelName='" + channelName + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Copies references, not contents: the data map stays the same object the Builder holds, so
     * later changes to that map show up in this operation and in its equals and hashCode.
     */
    public InAppMessageOperation(Builder builder) {
        message = builder.message;
        inputId = builder.inputId;
        channelName = builder.channelName;
        data = builder.data;
    }


    public static final class Builder {
        public String message;
        public String inputId;
        public String channelName;
        public Map<String, String> data;

    }
}
