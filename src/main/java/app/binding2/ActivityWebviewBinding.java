package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout activity_webview, as co.sylavik.app.DataBinderMapperImpl builds it: the status
 * bar space, the toolbar, and the page's container with the web view, its loading state and the
 * spinner.
 */
public class ActivityWebviewBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final LayoutWebviewProgressBinding progressView;
    public final ProgressBar spinnerProgress;
    public final View statusBar;
    public final Toolbar toolbar;
    public final WebView webview;

    public ActivityWebviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.container);
        this.progressView = new LayoutWebviewProgressBinding(bindingComponent, root.findViewById(R.id.progressView));
        this.spinnerProgress = root.findViewById(R.id.spinnerProgress);
        this.statusBar = root.findViewById(R.id.statusBar);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.webview = root.findViewById(R.id.webview);
    }
}
