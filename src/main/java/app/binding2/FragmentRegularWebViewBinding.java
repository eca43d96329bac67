package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout fragment_regular_web_view, as co.sylavik.app.DataBinderMapperImpl builds it:
 * the web view, its loading spinner and the included close button.
 */
public class FragmentRegularWebViewBinding extends ViewDataBinding {
    public final LayoutCloseButtonBinding closeLayout;
    public final ProgressBar loadingView;
    public final WebView webView;

    public FragmentRegularWebViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.closeLayout = new LayoutCloseButtonBinding(bindingComponent, root.findViewById(R.id.closeLayout));
        this.loadingView = root.findViewById(R.id.loadingView);
        this.webView = root.findViewById(R.id.webView);
    }
}
