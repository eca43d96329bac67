/*
 * Turns each remote config request into a POST of the user's properties through the backend
 * client. Each call runs through Task.callInBackground, so the caller gets a Task instead of
 * blocking. The two value calls share one type token for a string-to-string map; the assignment
 * call reads a HoldoutConfigJson instead.
 */
package co.sylavik.app.config.rc.remote;

import app.task.Task;

import co.sylavik.shared.config.remoteconfig.repositorybased.holdout.data.model.json.HoldoutConfigJson;
import co.sylavik.shared.data.source.remote.BackendClient;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Asks the backend for remote config values, sending the user's properties; each call runs in the
 * background.
 */
public final class RemoteConfigBackendServiceImpl implements RemoteConfigBackendService {
    /**
     * Built once. An anonymous TypeToken subclass keeps the Map's generic arguments, which a plain
     * Map.class would lose.
     */
    private static final Type VALUES = new TypeToken<Map<String, String>>() { }.getType();

    public final BackendClient client;

    public RemoteConfigBackendServiceImpl(BackendClient client) {
        this.client = client;
    }

    @Override
    public Task<Map<String, String>> getRemoteConfigValue(Map<String, String> userProperties) {
        return Task.callInBackground(() -> client.post("remoteConfig", userProperties, VALUES));
    }

    @Override
    public Task<Map<String, String>> getHoldoutRemoteConfigValue(String holdoutName, Map<String, String> userProperties) {
        // The holdout name is URL-encoded as UTF-8 so that it stays one path segment; for example
        // "a b" is sent as remoteConfig/holdout/a+b.
        return Task.callInBackground(() -> client.post("remoteConfig/holdout/"
                + URLEncoder.encode(holdoutName, StandardCharsets.UTF_8), userProperties, VALUES));
    }

    @Override
    public Task<HoldoutConfigJson> getHoldoutRemoteConfigAssignment(Map<String, String> userProperties) {
        return Task.callInBackground(() -> client.post("remoteConfig/holdout", userProperties, HoldoutConfigJson.class));
    }
}
