/*
 * Passes TypeForm deeplink handler callbacks on to a RegularWebViewFragment. A submitted form
 * closes that fragment through BrowserUtils, and tracked events go to the fragment's analytics
 * tracker.
 */
package onboarding.webview;

import co.sylavik.app.deeplink.handler.TypeFormDeeplinkHandler;

import app.analytics.AnalyticsEvent;

import browser.BrowserUtils;

public final class FragmentTypeFormCallback implements TypeFormDeeplinkHandler.TypeFormCallback {
    public final RegularWebViewFragment fragment;

    public FragmentTypeFormCallback(RegularWebViewFragment regularWebViewFragment) {
        this.fragment = regularWebViewFragment;
    }

    @Override // co.sylavik.app.deeplink.handler.TypeFormDeeplinkHandler.TypeFormCallback
    public void onSubmitted() {
        RegularWebViewFragment regularWebViewFragment = this.fragment;
        BrowserUtils.close(regularWebViewFragment.getActivity(), regularWebViewFragment);
    }

    @Override // co.sylavik.app.deeplink.handler.TypeFormDeeplinkHandler.TypeFormCallback
    public void onTrackEvent(String str, AnalyticsEvent.EventParams eventParams) {
        // analytics is assigned in the fragment's onCreate. This method is called from URL
        // handling in the WebView, which is only set up later, in onCreateView.
        this.fragment.analytics.trackEventWithProperties(str, eventParams);
    }
}
