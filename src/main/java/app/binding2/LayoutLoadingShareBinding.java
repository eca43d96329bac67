package app.binding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import co.sylavik.app.R;

/** Data binding of the included layout layout_loading_share: the loading state of the share screen, with the views its users reach. */
public class LayoutLoadingShareBinding extends ViewDataBinding {

    public final View actionButton;
    public final View loadingContainer;
    public final View loadingView;

    public LayoutLoadingShareBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.actionButton = root.findViewById(R.id.actionButton);
        this.loadingContainer = root.findViewById(R.id.loadingContainer);
        this.loadingView = root.findViewById(R.id.loadingView);
    }
}
