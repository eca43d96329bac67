package web;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.sylavik.app.ui.screen.webview.PayWebFragment;

/**
 * The web view client of the pay web screen: every page the web view goes to is handed to the
 * presenter, a loaded page is shown, and a page that fails to load shows the error state.
 */
public final class PayWebClientFactory {
    public final WebViewClient client;

    public PayWebClientFactory(PayWebFragment fragment) {
        this.client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                fragment.getPresenter().onUrlChanged(request.getUrl().toString());
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                fragment.showWebView();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    fragment.showError();
                }
            }
        };
    }
}
