package app.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import webview.PathWebViewClient;

/**
 * Base of the clients of the app's content WebViews: a link is handed to handleUrl and a finished
 * page to onPageLoaded and a failed request to onLoadError, unless a subclass overrides the WebView callbacks themselves. client,
 * webViewClient and hostListener are the client itself, under the names its users read.
 */
public class BaseWebViewClient extends PathWebViewClient.Client {
    public final String url;
    /** The second constructor value; no subclass reads it. */
    public final boolean flag;
    public final PathWebViewClient.Client client = this;
    public final PathWebViewClient.Client webViewClient = this;
    public final PathWebViewClient.Client hostListener = this;

    public BaseWebViewClient(String url, boolean flag) {
        this.url = url;
        this.flag = flag;
    }

    public BaseWebViewClient(String url) {
        this(url, false);
    }

    /** Whether the link was handled here, so the WebView does not open it. */
    public boolean handleUrl(WebView view, String url) {
        return false;
    }

    public void onPageLoaded(WebView view, String url) {
    }

    /** A request of the page failed to load. */
    public void onLoadError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        onPageLoaded(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        onLoadError(view, request, error);
    }
}
