package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/** Data binding of the included layout layout_webview_progress: the web view screen's loading state and its retry button. */
public class LayoutWebviewProgressBinding extends ViewDataBinding {

    public final View progressView;
    public final Button retry;

    public LayoutWebviewProgressBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.progressView = root;
        this.retry = root.findViewById(R.id.retry);
    }
}
