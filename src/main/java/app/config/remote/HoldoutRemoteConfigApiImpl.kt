/*
 * Fetches holdout remote config from the backend service. One call gets a named holdout's
 * key-value map for the given user properties, and the other gets the holdout assignment as
 * HoldoutConfigJson. Both log an info line and return the backend Task wrapped by
 * RetryPolicies.ensureThrowsApiException, so callers see failures in the form that wrapper gives
 * them.
 */
package app.config.remote

import app.task.Task
import co.sylavik.app.config.rc.remote.RemoteConfigBackendService
import co.sylavik.shared.Ln
import co.sylavik.shared.config.remoteconfig.repositorybased.holdout.data.model.json.HoldoutConfigJson
import co.sylavik.shared.data.source.remote.RetryPolicies
import holdout.ConfigProvider

class HoldoutRemoteConfigApiImpl(private val backendService: RemoteConfigBackendService) : ConfigProvider {

    override fun fetchHoldoutRemoteConfig(holdoutName: String, userProperties: Map<String, String>): Task<Map<String, String>> {
        Ln.i(TAG, "Performing HoldoutRemoteConfig request (online)")
        return RetryPolicies.ensureThrowsApiException(backendService.getHoldoutRemoteConfigValue(holdoutName, userProperties))
    }

    /**
     * Logs the same message as the value fetch.
     */
    override fun fetchHoldoutAssignment(userProperties: Map<String, String>): Task<HoldoutConfigJson> {
        Ln.i(TAG, "Performing HoldoutRemoteConfig request (online)")
        return RetryPolicies.ensureThrowsApiException(backendService.getHoldoutRemoteConfigAssignment(userProperties))
    }

    companion object {
        private val TAG = "HoldoutRemoteConfigApiImpl"
    }
}
