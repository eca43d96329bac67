package co.sylavik.shared.data.source.remote;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.function.Supplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's HTTP client to its backend: JSON requests to paths under the backend URL (the app's
 * backend setting), naming the user in the X-User-Id header and the signed-in account, the caller's
 * auth, in the X-Auth-Uid header. A failed call throws an ApiException with the HTTP status (-1 when
 * the backend can't be reached).
 */
public final class BackendClient {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType BYTES = MediaType.get("application/octet-stream");

    public final OkHttpClient httpClient;
    /** The backend setting, read on each request (so a changed setting applies to the next call). */
    public final Supplier<String> baseUrlSetting;
    public final Supplier<String> userId;
    /** The signed-in account (the auth's uid), read on each request; a backend knows a caller by it. */
    public final Supplier<String> account;
    public final Gson gson;

    public BackendClient(OkHttpClient httpClient, Supplier<String> baseUrlSetting, Supplier<String> userId,
            Supplier<String> account, Gson gson) {
        this.httpClient = httpClient;
        this.baseUrlSetting = baseUrlSetting;
        this.userId = userId;
        this.account = account;
        this.gson = gson;
    }

    /** The backend's base URL, ending with a slash (null or empty when none is set). */
    public String baseUrl() {
        String baseUrl = baseUrlSetting.get();
        return baseUrl == null || baseUrl.isEmpty() || baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public <T> T get(String path, Type type) throws ApiException {
        return call("GET", path, null, type);
    }

    public <T> T post(String path, Object body, Type type) throws ApiException {
        return call("POST", path, body, type);
    }

    public <T> T put(String path, Object body, Type type) throws ApiException {
        return call("PUT", path, body, type);
    }

    public void delete(String path) throws ApiException {
        call("DELETE", path, null, Void.class);
    }

    /** Sends a file's bytes to an upload URL the backend gave. */
    public void upload(String url, byte[] bytes) throws ApiException {
        execute(new Request.Builder().url(url).put(RequestBody.create(bytes, BYTES)), Void.class);
    }

    private <T> T call(String method, String path, Object body, Type type) throws ApiException {
        String baseUrl = baseUrl();
        if (baseUrl == null || baseUrl.isEmpty()) {
            throw new ApiException("No backend URL is set");
        }
        RequestBody requestBody = body == null
                ? (method.equals("GET") || method.equals("DELETE") ? null : RequestBody.create(new byte[0], JSON))
                : RequestBody.create(gson.toJson(body), JSON);
        Request.Builder request = new Request.Builder().url(baseUrl + path).method(method, requestBody);
        String id = userId.get();
        if (id != null && !id.isEmpty()) {
            request.header("X-User-Id", id);
        }
        String signedIn = account.get();
        if (signedIn != null && !signedIn.isEmpty()) {
            request.header("X-Auth-Uid", signedIn);
        }
        return execute(request, type);
    }

    private <T> T execute(Request.Builder request, Type type) throws ApiException {
        try (Response response = httpClient.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new HttpException("Backend answered " + response.code() + " to "
                        + response.request().method() + " " + response.request().url().encodedPath()
                        + (response.body() == null ? "" : ": " + response.body().string()), response.code());
            }
            ResponseBody responseBody = response.body();
            String text = responseBody == null ? "" : responseBody.string();
            if (type == Void.class || text.isEmpty()) {
                return null;
            }
            return gson.fromJson(text, type);
        } catch (IOException e) {
            throw new ApiException("Backend not reachable", e);
        }
    }
}
