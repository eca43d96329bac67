/*
 * Runs UserRemoteApi against a local BackendServer. Setup starts the server and writes its URL to
 * the "backend_url" default preference before NetworkModule builds the API. Teardown stops the
 * server after each test. The single test takes a user through sign-up, profile reads and the
 * backup life cycle, and checks each step through the API or on the server.
 */
package co.sylavik.shared.data.source.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Map;
import java.util.Optional;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.MapStorage;
import app.storage.UserStorage;
import app.task.Task;
import backend.BackendServer;
import co.sylavik.shared.data.ProfileUpdate;
import co.sylavik.shared.data.UserProfile;
import co.sylavik.shared.feature.backup.data.DeviceBackupsJson;
import co.sylavik.shared.feature.backup.data.NewBackupJson;
import networking.NetworkModule;

/** Sign-up, profile and backups reach the backend named by the app's backend setting. */
@RunWith(RobolectricTestRunner.class)
public class UserRemoteApiTest {
    private BackendServer backend;
    private UserStorage userStorage;
    private UserRemoteApi api;

    @Before
    public void connectToBackend() throws Exception {
        backend = BackendServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the URL is stored before the API is built on the next
        // lines.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("backend_url", backend.url()).commit();
        // Each test gets a new MapStorage and a change callback that does nothing.
        userStorage = new UserStorage(new MapStorage(), null, (storage, key) -> { }, null);
        api = new NetworkModule().provideUserRemoteApi(context, userStorage);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Blocks until the task ends and rethrows its error. A failed backend call then fails the test
     * at the step that made it, instead of handing on a null result.
     */
    private static <T> T await(Task<T> task) throws Exception {
        task.waitForCompletion();
        if (task.isFaulted()) {
            throw task.getError();
        }
        return task.getResult();
    }

    @Test
    public void signedUpUserKeepsProfileAndBackupsOnTheBackend() throws Exception {
        ProfileUpdate.Builder profile = new ProfileUpdate.Builder();
        profile.name = "Ada";
        profile.bio = "Morning person";
        await(api.registerUser(new ProfileUpdate(profile)));

        // After registration the API holds the new user's id. The server's record under that id
        // must hold the name as "fullName".
        String userId = api.getUserId().get();
        assertEquals("Ada", backend.user(userId).get("fullName").getAsString());
        UserProfile stored = await(api.getUserProfile());
        assertEquals("Ada", stored.getFullName());
        assertEquals(userId, stored.getId());
        // An unknown id gives an empty Optional, not an error.
        assertEquals(Optional.empty(), await(api.getUserProfileById("nobody")));

        NewBackupJson backup = new NewBackupJson();
        // The upload details supply the file name that the backup record refers to. The download
        // URL checked below must end with that same name.
        backup.backupFileName = await(api.getBackupUploadDetails("full")).fileName;
        backup.deviceName = "pixel";
        await(api.addBackup("full", backup));
        Map<String, DeviceBackupsJson> devices = await(api.getDeviceBackups());
        assertEquals(1, devices.get("pixel").backups.size());
        assertTrue(await(api.getBackupDownloadUrl("full", "pixel")).url.endsWith(backup.backupFileName));

        // Removing the device drops it, and its backups, from the device map.
        await(api.removeDevice("pixel", "code"));
        assertFalse(await(api.getDeviceBackups()).containsKey("pixel"));
    }
}
