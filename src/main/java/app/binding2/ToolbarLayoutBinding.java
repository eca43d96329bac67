package app.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Data binding of the included toolbar of the new-habit wizard: the toolbar and its call-to-action
 * card and button.
 */
public class ToolbarLayoutBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final MaterialCardView cardView;
    public final MaterialButton ctaButton;

    public ToolbarLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.cardView = root.findViewById(R.id.cardView);
        this.ctaButton = root.findViewById(R.id.actionButton);
    }
}
