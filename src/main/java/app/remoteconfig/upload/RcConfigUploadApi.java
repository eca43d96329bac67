/*
 * Contract for uploading a resolved remote config request, answered by an asynchronous Task2 of
 * GarviDexModel.
 */
package app.remoteconfig.upload;

import co.sylavik.shared.config.remoteconfig.diagnostics.UploadResolvedRcConfigRequestJson;

import app.functional.GarviDexModel;

import app.task.Task2;

public interface RcConfigUploadApi {

    Task2<GarviDexModel> uploadResolvedRcConfig(UploadResolvedRcConfigRequestJson upload);

}
