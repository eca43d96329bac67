/*
 * Posts a resolved remote config request to the backend on a background task, which completes with
 * the shared GarviDexModel instance once the post returns.
 */
package app.remoteconfig.upload;

import co.sylavik.shared.config.remoteconfig.diagnostics.UploadResolvedRcConfigRequestJson;
import co.sylavik.shared.data.source.remote.BackendClient;

import app.functional.GarviDexModel;
import app.task.Task2;

/**
 * Sends the resolved remote config to the backend (POST remoteConfig/resolved) in the background.
 */
public final class RcConfigUploadApiImpl implements RcConfigUploadApi {
    public final BackendClient client;

    public RcConfigUploadApiImpl(BackendClient client) {
        this.client = client;
    }

    @Override
    public Task2<GarviDexModel> uploadResolvedRcConfig(UploadResolvedRcConfigRequestJson upload) {
        return Task2.callInBackground(() -> {
            // Void.class asks for no response body; an exception from the post leaves the callable
            // before the instance is returned.
            client.post("remoteConfig/resolved", upload, Void.class);
            return GarviDexModel.INSTANCE;
        });
    }
}
