package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout activity_solvvy, the support screen: its web view. There are no variables, so
 * rebinding changes no view.
 */
public class ActivitySolvvyBinding extends ViewDataBinding {

    public final WebView webView;

    public ActivitySolvvyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.webView = root.findViewById(R.id.webView);
    }

    public static ActivitySolvvyBinding inflate(LayoutInflater inflater) {
        return new ActivitySolvvyBinding(null, inflater.inflate(R.layout.activity_solvvy, null, false));
    }
}
