package web;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ContinuationSubcomponentImpl;
import app.ui.dispatch.ContinuationAdapter;
import app.webtab.WebTabConfigProvider;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.shared.mvp.web.config.WebTabConfig;

/**
 * The main screen's WEB tab: the page that the remote config's web tab ("config_web_tab") names,
 * on its background colour. Without a config, or without a url in it, the tab stays blank.
 */
public class WebFragment extends BaseFragment {

    public WebTabConfigProvider configProvider;

    @Override
    public String getScreenName() {
        return "WebFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContinuationSubcomponentImpl component = ((ActivityComponent) ActivityComponentFactory.from(getActivity()))
                .plus(new ContinuationAdapter(this));
        configProvider = new WebTabConfigProvider(component.appComponent.remoteConfigProvider.get(),
                component.appComponent.jsonMapperProvider.get());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        // Pages the tab opens stay inside it.
        webView.setWebViewClient(new WebViewClient());
        if (configProvider.getConfig().isPresent()) {
            WebTabConfig config = configProvider.getConfig().get();
            if (!TextUtils.isEmpty(config.getBackgroundColor())) {
                webView.setBackgroundColor(Color.parseColor(config.getBackgroundColor()));
            }
            if (!TextUtils.isEmpty(config.getUrl())) {
                webView.loadUrl(config.getUrl());
            }
        }
        return webView;
    }
}
