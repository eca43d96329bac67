package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout fragment_pay_webview, as co.sylavik.app.DataBinderMapperImpl builds it: the
 * toolbar with its close button, the page's frame with the web view, the included loading state
 * and the spinner.
 */
public class FragmentPayWebviewBinding extends ViewDataBinding {
    public final ImageView close;
    public final FrameLayout contentFrame;
    public final LayoutLoadingShareBinding loadingLayout;
    public final ProgressBar spinnerProgress;
    public final Toolbar toolbar;
    public final WebView webview;

    public FragmentPayWebviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.close = root.findViewById(R.id.close);
        this.contentFrame = root.findViewById(R.id.contentFrame);
        this.loadingLayout = new LayoutLoadingShareBinding(bindingComponent, root.findViewById(R.id.loadingLayout));
        this.spinnerProgress = root.findViewById(R.id.spinnerProgress);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.webview = root.findViewById(R.id.webview);
    }
}
