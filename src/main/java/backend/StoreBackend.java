package backend;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The store backend app.store.CacheStore keeps (app.factories.ServiceFactory hands it over): gets
 * the file at a URL over HTTP for the store's fetcher (app.store.RemoveTask).
 */
public class StoreBackend {
    private final OkHttpClient client = new OkHttpClient();

    /** The body of the URL's file as a source to read; fails when the server does not give it. */
    public ti0.h_2 request(String url) throws IOException {
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            response.close();
            throw new IOException("Download failed: " + url + " (" + response.code() + ")");
        }
        return new ti0.h_2(body.source());
    }
}
