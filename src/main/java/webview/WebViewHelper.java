package webview;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import javax.inject.Inject;

/**
 * Sets up the app's web views and loads pages into them. A page whose content was downloaded to
 * the device may read local files; the progress view is hidden once the page has loaded, and the
 * listener, when there is one, is told then.
 */
public class WebViewHelper {

    /** Told when the page in a set-up web view has finished loading. */
    public interface PageLoadListener {
        void onPageLoaded();
    }

    @Inject
    public WebViewHelper() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void setUp(boolean localContentAvailable, WebView webView, View progressView, PageLoadListener listener) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(localContentAvailable);
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress < 100) {
                    return;
                }
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onPageLoaded();
                }
            }
        });
    }

    // The screens set a web view up under these names too.

    public void configure(boolean localContentAvailable, WebView webView, View progressView, PageLoadListener listener) {
        setUp(localContentAvailable, webView, progressView, listener);
    }

    public void configureWebView(boolean localContentAvailable, WebView webView, View progressView, PageLoadListener listener) {
        setUp(localContentAvailable, webView, progressView, listener);
    }

    public void loadPage(boolean localContentAvailable, WebView webView, View progressView, PageLoadListener listener) {
        setUp(localContentAvailable, webView, progressView, listener);
    }

    public void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    public void load(WebView webView, String url) {
        loadUrl(webView, url);
    }
}
