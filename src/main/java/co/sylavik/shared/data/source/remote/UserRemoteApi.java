/*
 * Defines the user-account backend: session refresh and clearing, reading and writing the profile,
 * and looking up profiles by user id, username or auth uid. It also covers the web account URL,
 * listing, uploading, downloading and removing device backups, and user registration. Most calls
 * are asynchronous and return Task2. Lookups wrap their result in Optional, so a missing profile
 * is an empty value rather than a failure.
 */
package co.sylavik.shared.data.source.remote;

import app.functional.GarviDexModel;
import app.task.Task2;

import co.sylavik.shared.data.ProfileUpdate;
import co.sylavik.shared.data.UserProfile;
import co.sylavik.shared.data.source.remote.model.functionapi.WebAccountUrl;
import co.sylavik.shared.feature.backup.data.BackupInfoJson;
import co.sylavik.shared.feature.backup.data.BackupUrlJson;
import co.sylavik.shared.feature.backup.data.DeviceBackupsJson;
import co.sylavik.shared.feature.backup.data.NewBackupJson;

import java.util.Map;
import java.util.Optional;

public interface UserRemoteApi {

    void refreshSession();

    /** Drops what the source keeps of the signed-in user (UserAuthManager's sign-out). */
    void clear();

    Task2<UserProfile> getUserProfile();

    Task2 saveUserProfile(String baseUsername, UserProfile userProfile);
    Task2<Void> updateUserProfile(UserProfile userProfile);

    Task2<Optional<UserProfile>> getUserProfileById(String userId);

    Task2<Optional<UserProfile>> getUserProfileByUsername(String username);

    Task2<Optional<UserProfile>> getOrMergeProfileWithAuthUid(String authUid);

    Task2<WebAccountUrl> getWebAccountUrl();

    Task2<BackupInfoJson> getBackupUploadDetails(String backupType);

    Task2<Map<String, DeviceBackupsJson>> getDeviceBackups();

    Task2<BackupUrlJson> getBackupDownloadUrl(String backupType, String deviceId);

    Task2<Void> removeDevice(String deviceId, String validationCode);

    /**
     * This answers synchronously and is empty when the source holds no user id.
     */
    Optional<String> getUserId();

    Task2<GarviDexModel> registerUser(ProfileUpdate newProfile);

    Task2<GarviDexModel> addBackup(String backupType, NewBackupJson backupJson);
}
