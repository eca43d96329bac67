/*
 * Retrofit declaration of the QA endpoints that store an RC bundle and read back either the latest
 * bundles or one bundle by id. Each call returns a Task2 instead of a Retrofit Call.
 */
package co.sylavik.app.qa.rcbundle;

import co.sylavik.shared.qa.rcbundles.data.RcBundleJson;
import co.sylavik.shared.qa.rcbundles.data.RcBundleListJson;
import co.sylavik.shared.qa.rcbundles.data.ShareBundleResponseJson;
import co.sylavik.shared.qa.rcbundles.data.StoreRcBundleRequestJson;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import app.task.Task2;

public interface RcBundleBackendService {

    @POST("addRcBundle")
    @Headers({"Content-Type: application/json", "Auth-Header: "})
    Task2<ShareBundleResponseJson> addRcBundle(@Body StoreRcBundleRequestJson rcBundle);

    @GET("getLastRcBundles")
    @Headers({"Auth-Header: "})
    Task2<RcBundleListJson> getLastRcBundles();

    /**
     * The id is substituted into the path, so an id of abc requests getRcBundle/abc.
     */
    @GET("getRcBundle/{id}")
    @Headers({"Auth-Header: "})
    Task2<RcBundleJson> getRcBundleById(@Path("id") String rcBundleId);

}
