/*
 * Web client for the letter WebView in ContentAudioFragment. When a page finishes, it fades the
 * WebView in and, 200 ms later, posts a DispatchRunnable on the scroll view. The goal-accept
 * deeplink is consumed and reported to the presenter; every other URL goes to
 * ContentLetterDeeplinkHandler, whose result is returned as the override decision.
 */
package co.sylavik.app.ui.screen.skilllevel.content;

import android.webkit.WebView;

import co.sylavik.app.deeplink.handler.ContentLetterDeeplinkHandler;
import co.sylavik.app.ui.screen.FragmentExtensionsKt;
import co.sylavik.app.ui.screen.skilllevel.WebViewUtils;

import app.dispatch4.DispatchRunnable;
import app.skill3.BasePresenter;
import app.ui.shared.DisplayUtils;
import app.webview.BaseWebViewClient;

public final class ContentWebViewClient extends BaseWebViewClient {

    public final ContentAudioFragment fragment;
    public final String url;

    public ContentWebViewClient(final ContentAudioFragment fragment, String letterUrl, String deeplink) {
        super(letterUrl, false);
        this.fragment = fragment;
        this.url = deeplink;
    }

    /**
     * Scrolls 200dp and shifts the three scroll thresholds by how far the card has moved since
     * layoutLetterCard, less the done block height; for example, a top of 1700 against 1500 with a
     * 150 block adds 50 to each.
     */
    public static void scrollToLetter(ContentWebViewClient client) {
        client.fragment.scrollView.smoothScrollBy(0, DisplayUtils.dpToPx(200));

        final int height = client.fragment.letterCard.getTop()
                - client.fragment.letterCardTop
                - client.fragment.doneBlock.getHeight();
        client.fragment.progressBarTravel += height;
        client.fragment.alphaFadeStart += height;
        client.fragment.stickyOffset += height;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        WebViewUtils.INSTANCE.fadeInWebView(webView);
        ContentAudioFragment fragment = this.fragment;
        FragmentExtensionsKt.postDelayedOnView(fragment, fragment.scrollView, 200L, new DispatchRunnable(this, 10));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Exact match on the stored deeplink; returning true stops the WebView from loading it.
        if (url.equals(this.url)) {
            fragment.contentContractManager.skillLevelContentPresenter.onGoalAccepted(BasePresenter.EntryPoint.HTML_EMBEDDED);
            return true;
        }
        return new ContentLetterDeeplinkHandler(fragment.requireBaseActivity(), fragment.presenter).process(url);
    }
}
