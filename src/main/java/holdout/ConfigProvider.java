package holdout;

import app.task.Task;

import co.sylavik.shared.config.remoteconfig.repositorybased.holdout.data.model.json.HoldoutConfigJson;

import java.util.Map;

/**
 * Fetches the holdout remote config: the holdout a user is in, and that holdout's values.
 */
public interface ConfigProvider {
    Task<Map<String, String>> fetchHoldoutRemoteConfig(String holdoutName, Map<String, String> userProperties);

    Task<HoldoutConfigJson> fetchHoldoutAssignment(Map<String, String> userProperties);
}
