/*
 * Sends a scheduled interaction to the backend functions API together with a token read from the
 * injected LanguageSource, then marks the interaction's schedule status as PENDING. All three
 * dependencies arrive through setters and are transient. When the token is not yet available, call
 * throws NotReadyException, which shouldReRunOnThrowable accepts along with ApiException, so both
 * cases lead to a re-run. Instances compare by interactionId and timestamp.
 */
package co.sylavik.shared.operation;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.enums.SyncStatus;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.BackendFunctionsApi;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

import java.util.Objects;

import app.language.LanguageSource;

import repository.InteractionHolderRepository;

public class ScheduleInteractionOperation extends Operation {
    private String interactionId;
    private long timestamp;

    private transient BackendFunctionsApi functionApi;
    private transient LanguageSource deviceTokenProvider;
    private transient InteractionHolderRepository interactionHolderRepository;

    public ScheduleInteractionOperation() {}

    private ScheduleInteractionOperation(Builder builder) {}

    @Override
    public void call() throws Exception {
        String deviceToken = deviceTokenProvider.getLanguageName();
        // Throwing rather than returning makes a missing token a retry case instead of a finished
        // operation.
        if (b2_2.v0(deviceToken)) {
            throw new NotReadyException();
        }

        CollectionUtils.awaitResult(functionApi.fetchUpsell(timestamp, interactionId, deviceToken));

        // Reached only after the remote call's task has been awaited without an exception, so a
        // failed call leaves the stored status unchanged.
        interactionHolderRepository.saveScheduleStatus(interactionId, SyncStatus.PENDING);
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        return throwable instanceof ApiException || throwable instanceof NotReadyException;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScheduleInteractionOperation)) return false;

        ScheduleInteractionOperation that = (ScheduleInteractionOperation) o;

        if (timestamp != that.timestamp) return false;
        return Objects.equals(interactionId, that.interactionId);

    }

    @Override
    public int hashCode() {
        int result = interactionId != null ? interactionId.hashCode() : 0;
        // Folds the 64-bit timestamp into an int by XOR of its high and low halves. For timestamp
        // 4294967301 (2^32 + 5), that gives 1 ^ 5 = 4.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "ScheduleInteractionOperation{" +
                "interactionId='" + interactionId + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }

    public void setDeviceTokenProvider(LanguageSource deviceTokenProvider) {
        this.deviceTokenProvider = deviceTokenProvider;
    }

    public void setInteractionHolderRepository(InteractionHolderRepository interactionHolderRepository) {
        this.interactionHolderRepository = interactionHolderRepository;
    }

    public void setFunctionApi(BackendFunctionsApi functionApi) {
        this.functionApi = functionApi;
    }

    public static final class Builder {}

    public static final class NotReadyException extends Exception {}
}
