/*
 * Declares one asynchronous call mapping a parameter map to string config values.
 */
package app.remoteconfig2;

import app.task.Task2;

import java.util.Map;

public interface RemoteConfigApi {
    Task2<Map<String, String>> fetchRemoteConfig(Map<String, String> params);
}
