package app.background2;

import android.content.res.AssetManager;

import app.time.Clock;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import text.TextFormatter;

/**
 * A script page's loader: DispatchCallable 0 fetches the page (a remote URL over httpClient, or a
 * bundled asset), fills {{DATE}} with the clock's date through the template and keeps the last
 * rendered page in content.
 */
public final class ScriptPageLoader {
    public final PageClient httpClient;
    public final Clock clock;
    public final TextFormatter template;
    public final AssetManager assetManager;
    /** The most recently loaded page. */
    public HtmlContent content;

    public ScriptPageLoader(PageClient httpClient, Clock clock, TextFormatter template, AssetManager assetManager) {
        this.httpClient = httpClient;
        this.clock = clock;
        this.template = template;
        this.assetManager = assetManager;
    }

    /** Fetches pages over HTTP. */
    public static final class PageClient {
        public final OkHttpClient client;

        public PageClient(OkHttpClient client) {
            this.client = client;
        }

        /** Downloads the page; a response that is not a success throws. */
        public Page fetch(String url) throws IOException {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("Cannot load " + url + ": HTTP " + response.code());
                }
                return new Page(body.string());
            }
        }
    }

    /** A downloaded page's text. */
    public static final class Page {
        private final String text;

        public Page(String text) {
            this.text = text;
        }

        public String readText() {
            return text;
        }
    }
}
