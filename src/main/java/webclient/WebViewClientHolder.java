package webclient;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.sylavik.app.deeplink.handler.InterceptingDeeplinkHandler;
import co.sylavik.app.ui.screen.webview.WebviewActivity;

/**
 * The web view screen's client for a page (url is the page first opened): a link the screen's
 * deep link handler takes is handled by the app, any other link loads in the web view.
 */
public final class WebViewClientHolder {
    public final WebviewActivity activity;
    public final String url;
    public final WebViewClient webViewClient;

    public WebViewClientHolder(WebviewActivity activity, String url) {
        this.activity = activity;
        this.url = url;
        this.webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                InterceptingDeeplinkHandler handler = WebViewClientHolder.this.activity.getDeeplinkHandler();
                return handler != null && handler.process(request.getUrl().toString());
            }
        };
    }
}
