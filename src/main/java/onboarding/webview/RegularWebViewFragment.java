/*
 * Onboarding step that loads a URL into a plain WebView. newInstance stores the URL and
 * hideCloseButton in the arguments, and onCreate pulls its dependencies from the activity
 * component and reads those arguments back. onCreateView then sets up the WebView, renders the URL
 * as a template and loads it through OnboardingWebViewClient. onCreate must run before
 * onCreateView, because the fields onCreateView uses are set only in onCreate.
 */
package onboarding.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.compose.ui.platform.b2_2;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.shared.data.OnboardingStepWebView;
import co.sylavik.shared.util.RuntimeAssert;
import co.sylavik.shared.util.TemplateRenderer;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.binding2.FragmentRegularWebViewBinding;
import app.clicks.SwitchClickListener;
import app.storage2.FileStorage;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ContinuationSubcomponentImpl;
import app.ui.dispatch.ContinuationAdapter;
import onboarding.OnboardingFragment;
import app.storage.UserStorage;
import webview.WebViewHelper;

import browser.BrowserUtils;

public class RegularWebViewFragment extends BaseFragment implements OnboardingFragment {
    public AnalyticsTracker analytics;
    public FragmentRegularWebViewBinding binding;
    public FileStorage dataStore;
    public boolean hideCloseButton;
    /**
     * Holds the raw URL from the arguments until onCreateView replaces it with the rendered one.
     */
    public String url;
    public WebViewHelper webViewHelper;
    /**
     * Holds the UserStorage that is given to TemplateRenderer when the URL is rendered.
     */
    public UserStorage webViewEngine;

    public static RegularWebViewFragment newInstance(OnboardingStepWebView onboardingStepWebView) {
        RegularWebViewFragment regularWebViewFragment = new RegularWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", onboardingStepWebView.getUrl());
        bundle.putBoolean("hideCloseButton", onboardingStepWebView.shouldHideCloseButton());
        regularWebViewFragment.setArguments(bundle);
        return regularWebViewFragment;
    }

    @Override
    public String getScreenName2() {
        return "OnboardingRegularWebViewFragment";
    }

    @Override
    public boolean isDismissible() {
        return !this.hideCloseButton;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A fresh component, with a ContinuationAdapter for this fragment, is built on each
        // onCreate.
        ContinuationSubcomponentImpl activityComponentHolder = ((ActivityComponent) ActivityComponentFactory.from(getActivity())).plus(new ContinuationAdapter(this));
        this.webViewEngine = activityComponentHolder.appComponent.userStorageProvider.get();
        this.dataStore = activityComponentHolder.appComponent.fileStorage();
        this.analytics = activityComponentHolder.appComponent.analyticsProvider.get();
        this.webViewHelper = activityComponentHolder.activityComponent.webViewHelperProvider.get();
        boolean hide = false;
        // Missing arguments give an empty URL, which the assertion below then checks.
        this.url = getArguments() != null ? getArguments().getString("url", "") : "";
        if (getArguments() != null) {
            if (getArguments().getBoolean("hideCloseButton", false)) {
                hide = true;
            }
        }
        this.hideCloseButton = hide;
        // The check sees the URL as read from the arguments, before any template rendering.
        RuntimeAssert.assertFalse(b2_2.q0(this.url), "Url param is required");
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (FragmentRegularWebViewBinding) ViewDataBinding.p(layoutInflater, R.layout.fragment_regular_web_view, viewGroup, null);
        this.binding.closeLayout.closeContainer.setVisibility(this.hideCloseButton ? 8 : 0);
        this.binding.closeLayout.closeButton.setOnClickListener(new SwitchClickListener(this, 27));
        WebViewHelper webViewHelper = this.webViewHelper;
        // The directory check uses the raw URL, because rendering replaces url only further down.
        boolean directoryExists = this.dataStore.directoryExists(this.url);
        Objects.requireNonNull(webViewHelper);
        // setUp is static, and the instance is only null-checked before the call.
        WebViewHelper.setUp(directoryExists, this.binding.webView, this.binding.loadingView, null);
        WebSettings settings = this.binding.webView.getSettings();
        // JavaScript and DOM storage are switched on after setUp returns.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Rendering happens before the client is built and the page is loaded, so both use the
        // rendered URL, and the field keeps that URL for later reads.
        this.url = TemplateRenderer.render(this.webViewEngine, this.url);
        this.binding.webView.setWebViewClient(new OnboardingWebViewClient(this, this.url).client);
        this.webViewHelper.loadUrl(this.binding.webView, this.url);
        return this.binding.h;
    }

    @Override
    public void confirmBack(OnboardingFragment.BackConfirmation callbackDispatcher) {
        // Unlike the GarvoLix onboarding screen, back here closes the screen without tracking, and
        // it does nothing while the close button is hidden.
        if (!this.hideCloseButton) {
            BrowserUtils.close(getActivity(), this);
        }
    }
}
