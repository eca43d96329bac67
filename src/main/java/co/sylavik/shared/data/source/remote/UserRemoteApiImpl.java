/*
 * Maps the user's profile, account, device and backup operations onto REST calls through
 * BackendClient, most of them wrapped in Task2.callInBackground. UserStorage holds the stored user
 * id: getUserId reads it, and updateUserProfile and registerUser write the id the backend returns
 * only when none is stored yet. Lookups by id, username or auth uid go through optional, which
 * turns a 404 answer into an empty Optional. Path and query parts taken from arguments pass
 * through encode first.
 */
package co.sylavik.shared.data.source.remote;

import androidx.compose.ui.platform.b2_2;

import app.functional.GarviDexModel;
import app.storage.UserStorage;
import app.task.Task2;

import co.sylavik.shared.data.ProfileUpdate;
import co.sylavik.shared.data.UserProfile;
import co.sylavik.shared.data.source.remote.model.functionapi.WebAccountUrl;
import co.sylavik.shared.feature.backup.data.BackupInfoJson;
import co.sylavik.shared.feature.backup.data.BackupUrlJson;
import co.sylavik.shared.feature.backup.data.DeviceBackupsJson;
import co.sylavik.shared.feature.backup.data.NewBackupJson;

import com.google.gson.reflect.TypeToken;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * The user's profile, account and backups on the backend, each call run in the background.
 */
public final class UserRemoteApiImpl implements UserRemoteApi {
    public final BackendClient client;
    public final UserStorage userStorage;

    public UserRemoteApiImpl(BackendClient client, UserStorage userStorage) {
        this.client = client;
        this.userStorage = userStorage;
    }

    @Override
    public void refreshSession() {
        // The returned task is dropped, so the caller never hears of a failed refresh; the null
        // body still goes out as an empty JSON POST body.
        Task2.callInBackground(() -> {
            client.post("session/refresh", null, Void.class);
            return null;
        });
    }

    /** Keeps nothing of the user between calls: each call sends the stored user id afresh. */
    @Override
    public void clear() {
    }

    @Override
    public Task2<UserProfile> getUserProfile() {
        return Task2.callInBackground(() -> client.get("users/me", UserProfile.class));
    }

    @Override
    public Task2 saveUserProfile(String baseUsername, UserProfile userProfile) {
        return Task2.callInBackground(() -> {
            Map<String, Object> request = new HashMap<>();
            request.put("username", baseUsername);
            request.put("profile", userProfile);
            // PUT users/me with the username and the profile under separate keys; the answer is
            // parsed back as a UserProfile and returned from the callable.
            return client.put("users/me", request, UserProfile.class);
        });
    }

    /** Creates or updates the signed-in user's profile; a user without an id takes the one the backend gives. */
    @Override
    public Task2<Void> updateUserProfile(UserProfile userProfile) {
        return Task2.callInBackground(() -> {
            UserProfile profile = client.post("users/me", userProfile, UserProfile.class);
            // The stored id is checked after the call returns, so an id already stored is never
            // replaced; a null answer (empty body) leaves storage unchanged.
            if (!getUserId().isPresent() && profile != null && profile.getId() != null) {
                userStorage.setUserId(profile.getId());
            }
            return null;
        });
    }

    @Override
    public Task2<Optional<UserProfile>> getUserProfileById(String userId) {
        // A null id is encoded as the empty string, which gives the path users/.
        return Task2.callInBackground(() -> optional("users/" + encode(userId)));
    }

    @Override
    public Task2<Optional<UserProfile>> getUserProfileByUsername(String username) {
        // Example: the username "a&b" is encoded to a%26b so that it stays one query value:
        // users?username=a%26b.
        return Task2.callInBackground(() -> optional("users?username=" + encode(username)));
    }

    /** The profile the backend keeps for this sign-in account, if any. */
    @Override
    public Task2<Optional<UserProfile>> getOrMergeProfileWithAuthUid(String authUid) {
        return Task2.callInBackground(() -> optional("users?authUid=" + encode(authUid)));
    }

    @Override
    public Task2<WebAccountUrl> getWebAccountUrl() {
        return Task2.callInBackground(() -> client.get("users/me/webAccountUrl", WebAccountUrl.class));
    }

    @Override
    public Task2<BackupInfoJson> getBackupUploadDetails(String backupType) {
        return Task2.callInBackground(() -> client.get("backups/" + encode(backupType) + "/uploadUrl", BackupInfoJson.class));
    }

    @Override
    public Task2<Map<String, DeviceBackupsJson>> getDeviceBackups() {
        // A TypeToken is needed because a Class cannot carry the Map's key and value types; Gson
        // then builds DeviceBackupsJson values under the answer's object keys.
        return Task2.callInBackground(() -> client.get("backups",
                new TypeToken<Map<String, DeviceBackupsJson>>() { }.getType()));
    }

    @Override
    public Task2<BackupUrlJson> getBackupDownloadUrl(String backupType, String deviceId) {
        return Task2.callInBackground(() -> client.get("backups/" + encode(backupType) + "/" + encode(deviceId),
                BackupUrlJson.class));
    }

    @Override
    public Task2<Void> removeDevice(String deviceId, String validationCode) {
        return Task2.callInBackground(() -> {
            // Both the device id and the validation code are encoded; a null code is sent as an
            // empty value.
            client.delete("devices/" + encode(deviceId) + "?validationCode=" + encode(validationCode));
            return null;
        });
    }

    @Override
    public Optional<String> getUserId() {
        String userId = userStorage.getUserId();
        // An empty stored string counts as no user, the same as null.
        return userId == null || userId.isEmpty() ? Optional.empty() : Optional.of(userId);
    }

    /**
     * Creates or updates the user's profile, with a new picture's upload address; a user without an
     * id takes the one the backend gives.
     */
    @Override
    public Task2<GarviDexModel> registerUser(ProfileUpdate newProfile) {
        return Task2.callInBackground(() -> {
            Map<String, Object> request = new HashMap<>();
            request.put("fullName", newProfile.name);
            request.put("bio", newProfile.bio);
            request.put("isPrivate", newProfile.isPrivate);
            // photoUrl is added only when b2_2.t0 accepts emailChangeResult; otherwise the request
            // has no photoUrl key at all.
            if (b2_2.t0(newProfile.emailChangeResult)) {
                request.put("photoUrl", newProfile.emailChangeResult);
            }
            // Posts to users, not users/me; like updateUserProfile, it keeps a stored id and only
            // fills in a missing one.
            UserProfile profile = client.post("users", request, UserProfile.class);
            if (!getUserId().isPresent() && profile != null && profile.getId() != null) {
                userStorage.setUserId(profile.getId());
            }
            return GarviDexModel.INSTANCE;
        });
    }

    @Override
    public Task2<GarviDexModel> addBackup(String backupType, NewBackupJson backupJson) {
        return Task2.callInBackground(() -> {
            // The backup's JSON is posted under backups/{type}, and Void.class ignores the answer
            // body.
            client.post("backups/" + encode(backupType), backupJson, Void.class);
            return GarviDexModel.INSTANCE;
        });
    }

    private Optional<UserProfile> optional(String path) throws ApiException {
        try {
            // A successful answer with an empty body parses to null, which also gives an empty
            // Optional.
            return Optional.ofNullable(client.get(path, UserProfile.class));
        } catch (ApiException e) {
            // Only 404 means there is no such profile; every other ApiException, including -1 for
            // a backend that can't be reached, is rethrown.
            if (e.statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                return Optional.empty();
            }
            throw e;
        }
    }

    private static String encode(String value) {
        // Form encoding in UTF-8, so reserved characters such as & and / become percent escapes;
        // null becomes the empty string instead of throwing.
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }
}
