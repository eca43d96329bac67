/*
 * Uploads one resolved remote config record. The hash and payload are kept with the operation, and
 * the upload API is set afterwards through its setter. call() sends both as an
 * UploadResolvedRcConfigRequestJson and waits on the result. Retryable API errors ask for a rerun,
 * and the priority is whatever Operation gives by default.
 */
package co.sylavik.shared.operation;

import app.remoteconfig.upload.RcConfigUploadApi;

import co.sylavik.shared.config.remoteconfig.diagnostics.UploadResolvedRcConfigRequestJson;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.util.CollectionUtils;

import java.util.Objects;

/**
 * Uploads the remote config an onboarding was resolved with, under its hash. Equality and hash
 * depend only on the hash.
 */
public class SendResolvedOnboardingOperation extends Operation {
    /**
     * Transient, so it is not serialized with the operation; it must be set through
     * setRemoteConfigDiagnosticsApi before call(), which would otherwise throw a
     * NullPointerException.
     */
    private transient RcConfigUploadApi remoteConfigDiagnosticsApi;
    private String hash;
    private String payload;

    public SendResolvedOnboardingOperation() {
    }

    public SendResolvedOnboardingOperation(String hash, String payload) {
        this.hash = hash;
        this.payload = payload;
    }

    @Override
    public void call() throws Exception {
        CollectionUtils.awaitResult(remoteConfigDiagnosticsApi.uploadResolvedRcConfig(
                new UploadResolvedRcConfigRequestJson(hash, payload)));
    }

    public void setRemoteConfigDiagnosticsApi(RcConfigUploadApi remoteConfigDiagnosticsApi) {
        this.remoteConfigDiagnosticsApi = remoteConfigDiagnosticsApi;
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        return ApiException.isRetryable(throwable);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendResolvedOnboardingOperation)) {
            return false;
        }
        return Objects.equals(hash, ((SendResolvedOnboardingOperation) o).hash);
    }

    @Override
    public int hashCode() {
        return hash != null ? hash.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The payload is left out, so two operations with the same hash but different payloads
        // print alike, just as they compare equal.
        return "SendResolvedOnboardingOperation{hash='" + hash + "'}";
    }
}
