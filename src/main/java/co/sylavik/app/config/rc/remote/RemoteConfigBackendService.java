package co.sylavik.app.config.rc.remote;

import app.task.Task;

import co.sylavik.shared.config.remoteconfig.repositorybased.holdout.data.model.json.HoldoutConfigJson;

import java.util.Map;

/**
 * The backend's remote config: the values for a user's properties, the holdout the user is in,
 * and a holdout's own values.
 */
public interface RemoteConfigBackendService {
    Task<Map<String, String>> getRemoteConfigValue(Map<String, String> userProperties);

    Task<Map<String, String>> getHoldoutRemoteConfigValue(String holdoutName, Map<String, String> userProperties);

    Task<HoldoutConfigJson> getHoldoutRemoteConfigAssignment(Map<String, String> userProperties);
}
