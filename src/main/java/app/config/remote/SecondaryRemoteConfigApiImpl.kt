/*
 * Fetches the secondary remote config as a key-value map for the given user properties. It logs
 * the request and returns the backend Task wrapped by RetryPolicies.ensureThrowsApiException.
 */
package app.config.remote

import app.task.Task
import co.sylavik.app.config.rc.remote.RemoteConfigBackendService
import co.sylavik.shared.Ln
import co.sylavik.shared.data.source.remote.RetryPolicies
import secondaryconfig.SecondaryRemoteConfigApi

class SecondaryRemoteConfigApiImpl(private val backendService: RemoteConfigBackendService) : SecondaryRemoteConfigApi {

    override fun fetchSecondaryRemoteConfig(userProperties: Map<String, String>): Task<Map<String, String>> {
        Ln.i(TAG, "Performing SecondaryRemoteConfig request (online)")
        // Unlike the holdout calls, no holdout name is sent.
        return RetryPolicies.ensureThrowsApiException(backendService.getRemoteConfigValue(userProperties))
    }

    companion object {
        private val TAG = "SecondaryRemoteConfigApiImpl"
    }
}
