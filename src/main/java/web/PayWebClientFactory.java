package web;

import android.graphics.Bitmap;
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
            /** Whether the page being loaded failed; its finish then leaves the error state shown. */
            private boolean mainFrameFailed;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                fragment.getPresenter().onUrlChanged(request.getUrl().toString());
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mainFrameFailed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!mainFrameFailed) {
                    fragment.showWebView();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    mainFrameFailed = true;
                    fragment.showError();
                }
            }
        };
    }
}
