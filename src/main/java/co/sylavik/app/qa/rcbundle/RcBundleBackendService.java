package co.sylavik.app.qa.rcbundle;

import co.sylavik.shared.qa.rcbundles.data.RcBundleJson;
import co.sylavik.shared.qa.rcbundles.data.RcBundleListJson;
import co.sylavik.shared.qa.rcbundles.data.ShareBundleResponseJson;
import co.sylavik.shared.qa.rcbundles.data.StoreRcBundleRequestJson;

import annotations.a_2;
import annotations.f_2;
import annotations.k_2;
import annotations.o_2;
import annotations.s_2;

import app.task.Task2;

/**
 * Backend endpoints for storing and fetching RC bundles. Each call returns a Task2 of its response
 * type.
 */
public interface RcBundleBackendService {

    @o_2("addRcBundle")
    @k_2({"Content-Type: application/json", "Auth-Header: "})
    Task2<ShareBundleResponseJson> addRcBundle(@a_2 StoreRcBundleRequestJson rcBundle);

    @f_2("getLastRcBundles")
    @k_2({"Auth-Header: "})
    Task2<RcBundleListJson> getLastRcBundles();

    /**
     * rcBundleId is substituted into the {id} path segment.
     */
    @f_2("getRcBundle/{id}")
    @k_2({"Auth-Header: "})
    Task2<RcBundleJson> getRcBundleById(@s_2("id") String rcBundleId);

}
