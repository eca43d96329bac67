package networking;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import app.language.NetworkStatusWatcher;
import app.photoupload.PhotoUploadApi;
import app.photoupload.PhotoUploadApiImpl;
import app.storage.UserStorage;

import co.sylavik.app.R;
import co.sylavik.shared.data.source.remote.BackendClient;
import co.sylavik.shared.data.source.remote.UserRemoteApi;
import co.sylavik.shared.data.source.remote.UserRemoteApiImpl;

import okhttp3.OkHttpClient;

/**
 * The component's module for the app's network bindings; the application builds it with the
 * component.
 */
public final class NetworkModule {
    public NetworkStatusWatcher provideNetworkStatusWatcher(Context context) {
        return new NetworkStatusWatcher(context);
    }

    /** The setting that names the backend: the "backend_url" preference, else the resource. */
    public static String backendUrl(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("backend_url", context.getString(R.string.backend_url));
    }

    public BackendClient provideBackendClient(Context context, UserStorage userStorage) {
        return provideBackendClient(context, userStorage::getUserId, () -> userStorage.store.getString("auth_Uid", ""));
    }

    /** The client for a user and signed-in account read on each request (for bindings the user storage itself needs). */
    public BackendClient provideBackendClient(Context context, Supplier<String> userId, Supplier<String> account) {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        return new BackendClient(httpClient, () -> backendUrl(context), userId, account, new Gson());
    }

    public UserRemoteApi provideUserRemoteApi(Context context, UserStorage userStorage) {
        return new UserRemoteApiImpl(provideBackendClient(context, userStorage), userStorage);
    }

    public PhotoUploadApi providePhotoUploadApi(BackendClient backendClient) {
        return new PhotoUploadApiImpl(backendClient);
    }
}
