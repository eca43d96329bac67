/*
 * Web view client for RegularWebViewFragment. Any load error is logged and closes the fragment.
 * Each URL is given to a new TypeFormDeeplinkHandler, whose callbacks act on the same fragment.
 */
package onboarding.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import co.sylavik.app.deeplink.handler.TypeFormDeeplinkHandler;
import co.sylavik.shared.Ln;

import app.webview.BaseWebViewClient;

import browser.BrowserUtils;

public final class OnboardingWebViewClient extends BaseWebViewClient {
    public final RegularWebViewFragment fragment;

    public OnboardingWebViewClient(RegularWebViewFragment regularWebViewFragment, String str) {
        super(str, false);
        this.fragment = regularWebViewFragment;
    }

    @Override
    public void onLoadError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        Ln.w("OnboardingRegularWebViewFragment", "Cannot load WebView content %s", webResourceError);
        RegularWebViewFragment regularWebViewFragment = this.fragment;
        // The fragment closes on every reported load error, with no retry.
        BrowserUtils.close(regularWebViewFragment.getActivity(), regularWebViewFragment);
    }

    @Override
    public boolean handleUrl(WebView webView, String str) {
        RegularWebViewFragment regularWebViewFragment = this.fragment;
        // The handler's process result becomes the result of handleUrl, and a new handler and
        // callback are built on each call.
        return new TypeFormDeeplinkHandler(regularWebViewFragment.requireBaseActivity(), new FragmentTypeFormCallback(regularWebViewFragment)).process(str);
    }
}
