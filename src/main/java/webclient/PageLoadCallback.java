package webclient;

import co.sylavik.app.ui.screen.webview.WebviewActivity;
import webview.WebViewHelper;

/** Shows the web view screen's page once it has loaded. */
public final class PageLoadCallback implements WebViewHelper.PageLoadListener {
    public final WebviewActivity activity;

    public PageLoadCallback(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageLoaded() {
        activity.revealWebView();
    }
}
