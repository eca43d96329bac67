package webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebViewClient for a page loaded from a path: a finished page is handed to
 * onPageFinishedWithPathCheck, which checks the path before showing it. webViewClient is the
 * client to install on the WebView.
 */
public abstract class PathWebViewClient extends WebViewClient {

    /** A WebViewClient another client hands its callbacks on to. */
    public static class Client extends WebViewClient {
    }

    public final String path;
    public final int kind;
    public final WebViewClient webViewClient = this;

    public PathWebViewClient(String path, int kind) {
        this.path = path;
        this.kind = kind;
    }

    public abstract void onPageFinishedWithPathCheck(WebView view, String url);

    @Override
    public void onPageFinished(WebView view, String url) {
        onPageFinishedWithPathCheck(view, url);
    }
}
