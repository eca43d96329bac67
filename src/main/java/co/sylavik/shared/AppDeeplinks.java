package co.sylavik.shared;

import com.google.common.collect.j0_2;

import java.util.Arrays;

/**
 * The app's deep links as a whole. webFeaturesDeeplinkPaths are the paths of the deep links that
 * open a web feature (the web view screens, the web payment), as registered with @AppDeepLink:
 * a Today custom card with one of them opens through the view instead of the card navigator.
 */
public final class AppDeeplinks {
    public static final j0_2<String> webFeaturesDeeplinkPaths = j0_2.v(Arrays.asList("/webview", "/webview/internal", "/payWeb"));

    private AppDeeplinks() {
    }
}
