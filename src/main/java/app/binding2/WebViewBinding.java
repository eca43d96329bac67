package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

import app.garvolix.FloatingButtonViewModel;

/**
 * Data-binding base of the web view screen: its container, footer and button, the included
 * close-button and offline-state layouts, the scroll view, spinner and web view, and the
 * variables WebViewBindingImpl binds.
 */
public abstract class WebViewBinding extends ViewDataBinding {

    public final FrameLayout mContainer;
    public final Button mButton;
    public final FrameLayout mFooter;
    public final LayoutCloseButtonBinding mCloseButton;
    public final ObservableScrollView mObservableScrollView;
    public final LayoutWebviewOfflineStateBinding mOfflineState;
    public final ProgressBar mSpinnerProgress;
    public final WebView mWebView;

    /**
     * The same views under the names GarvoLixFragment reads them by: the web view, its scroll view
     * and root, the footer that scrolls to the page's end, the close button, the floating button
     * and the loading spinner.
     */
    public final WebView webView;
    public final ObservableScrollView scrollView;
    public final FrameLayout webRoot;
    public final View actionButton;
    public final LayoutCloseButtonBinding closeLayout;
    public final FloatingButtonViews floatingButtonBinding;
    public final LoadingViews loadingBinding;
    public FloatingButtonViewModel viewModel;

    /** The floating button of the screen. */
    public static final class FloatingButtonViews {
        public final Button floatingButton;

        FloatingButtonViews(Button floatingButton) {
            this.floatingButton = floatingButton;
        }
    }

    /** The loading indicator of the screen. */
    public static final class LoadingViews {
        public final View loadingView;

        LoadingViews(View loadingView) {
            this.loadingView = loadingView;
        }
    }

    public Boolean mCanRetry;
    public Boolean mIsLoading;
    public Boolean mShowWebView;
    public FloatingButtonViewModel mContent;
    public Boolean mShowOffline;

    protected WebViewBinding(Object bindingComponent, View root, FrameLayout container, Button button,
            FrameLayout footer, LayoutCloseButtonBinding closeButton, ObservableScrollView observableScrollView,
            LayoutWebviewOfflineStateBinding offlineState, ProgressBar spinnerProgress, WebView webView) {
        super(bindingComponent, root, 2);
        this.mContainer = container;
        this.mButton = button;
        this.mFooter = footer;
        this.mCloseButton = closeButton;
        this.mObservableScrollView = observableScrollView;
        this.mOfflineState = offlineState;
        this.mSpinnerProgress = spinnerProgress;
        this.mWebView = webView;
        this.webView = webView;
        this.scrollView = observableScrollView;
        this.webRoot = container;
        this.actionButton = footer;
        this.closeLayout = closeButton;
        this.floatingButtonBinding = new FloatingButtonViews(button);
        this.loadingBinding = new LoadingViews(spinnerProgress);
    }

    /** The floating button's content, kept as viewModel and bound as the content. */
    public void setViewModel(FloatingButtonViewModel viewModel) {
        this.viewModel = viewModel;
        setContent(viewModel);
    }

    public void setLoading(Boolean loading) {
        setIsLoading(loading);
    }

    /**
     * Whether the page fades in once it has loaded (GarvoLixFragment hides the web view first when
     * its "isAnimate" argument is set) and whether it has loaded; GarvoLixWebViewClient sets both
     * when the page finishes.
     */
    public boolean mAnimate;
    public boolean mLoaded;

    public boolean getAnimate() {
        return mAnimate;
    }

    public void setAnimate(boolean animate) {
        this.mAnimate = animate;
    }

    public boolean getLoaded() {
        return mLoaded;
    }

    /** A loaded page that was hidden for the animation fades in, as WebViewUtils.fadeInWebView does. */
    public void setLoaded(boolean loaded) {
        this.mLoaded = loaded;
        if (loaded && mAnimate) {
            mWebView.animate().setStartDelay(100L).alpha(1.0f).start();
        }
    }

    public abstract void setCanRetry(Boolean canRetry);

    public abstract void setShowOffline(Boolean showOffline);

    public abstract void setShowWebView(Boolean showWebView);

    public abstract void setIsLoading(Boolean isLoading);

    public abstract void setContent(FloatingButtonViewModel content);
}
