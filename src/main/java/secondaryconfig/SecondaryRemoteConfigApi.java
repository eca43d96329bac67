package secondaryconfig;

import app.task.Task;

import java.util.Map;

/**
 * Fetches the secondary remote config values for the user's properties.
 */
public interface SecondaryRemoteConfigApi {
    Task<Map<String, String>> fetchSecondaryRemoteConfig(Map<String, String> userProperties);
}
