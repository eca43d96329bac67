/*
 * Decodes a Facebook attribution from UTM parameters when the source names Facebook. call either
 * builds a three-step task chain over the injected DecryptFacebookAttributionUseCase or uses an
 * empty task, and in both cases blocks on the result. Failures of the chain therefore surface from
 * call and go to ApiException.isRetryable. Instances compare and hash by utmSource and utmContent.
 * The use case is transient and must be set through its setter before call.
 */
package co.sylavik.shared.operation;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

import java.util.Locale;
import java.util.Objects;

import app.android.TaskContinuation;

import app.task.Task2;

import app.async.ResultContinuation;

import app.task.Capture;

import app.inappmessage.UseCaseTask;

import attribution.DecryptFacebookAttributionUseCase;

public class RetrieveFacebookAttributionOperation extends Operation {

    private String utmSource;
    private String utmContent;
    private transient DecryptFacebookAttributionUseCase decryptFacebookAttributionUseCase;


    public RetrieveFacebookAttributionOperation() {
    }

    public RetrieveFacebookAttributionOperation(String utmSource, String utmContent) {

        this.utmSource = utmSource;
        this.utmContent = utmContent;
    }

    @Override
    public void call() throws Exception {
        DecryptFacebookAttributionUseCase attributionUseCase = decryptFacebookAttributionUseCase;

        String utmSourceToCheck = utmSource;
        String utmContentFacebook = utmContent;
        Task2<?> result;
        // The source check is case-insensitive and uses Locale.ROOT, so lowercasing does not
        // depend on the device locale. For example, "Facebook_Ads" becomes "facebook_ads" and
        // matches, while a null source skips the chain.
        if (utmSourceToCheck != null
                && utmSourceToCheck.toLowerCase(Locale.ROOT).contains("facebook")
                && b2_2.t0(utmContentFacebook)) {


            // The same two Capture objects are passed to the first task and to the continuation,
            // so both steps work on the same two objects.
            Capture<String> encodedMessage = new Capture<>();
            Capture<String> decryptedMessage = new Capture<>();
            // Chains the three steps in order: the UseCaseTask starts from the raw utmContent, the
            // ResultContinuation follows via onSuccessTask, and continueWith attaches the final
            // TaskContinuation over the same use case.
            result = Task2
                    .call(
                            new UseCaseTask(utmContentFacebook, encodedMessage,
                                    decryptedMessage))
                    .onSuccessTask(new ResultContinuation(2, attributionUseCase,
                            encodedMessage, decryptedMessage))
                    .continueWith(new TaskContinuation(
                            attributionUseCase, 10));

        } else {
            // A non-matching source still yields a task, so the single awaitResult below covers
            // both branches.
            result = Task2.empty();
        }
        CollectionUtils.awaitResult(result);
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RetrieveFacebookAttributionOperation)) {
            return false;
        }

        RetrieveFacebookAttributionOperation that = (RetrieveFacebookAttributionOperation) o;

        if (!Objects.equals(utmSource, that.utmSource)) {
            return false;
        }
        return Objects.equals(utmContent, that.utmContent);

    }

    @Override
    public int hashCode() {
        int result = utmSource != null ? utmSource.hashCode() : 0;
        result = 31 * result + (utmContent != null ? utmContent.hashCode() : 0);
        return result;
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        return ApiException.isRetryable(throwable);
    }

    public void setDecryptFacebookAttributionUseCase(DecryptFacebookAttributionUseCase decryptFacebookAttributionUseCase) {
        this.decryptFacebookAttributionUseCase = decryptFacebookAttributionUseCase;
    }

    @Override
    public String toString() {
        return "RetrieveFacebookAttributionOperation{" +
                "utmSource='" + utmSource +
                "'utmContent='" + utmContent + '\'' +
                '}';
    }
}
