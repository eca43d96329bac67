package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** Data binding of the included call to action of the new-habit wizard's steps: its card and button. */
public class LayoutAlnoTraCtaBinding extends ViewDataBinding {

    public final MaterialCardView ctaCardView;
    /** The same card under the name SuperPowerListFragment reads. */
    public final MaterialCardView ctaContainer;
    public final MaterialButton ctaButton;
    /** The card and button under the names the challenge steps (ChallengePlanFragment and its siblings) read. */
    public final MaterialCardView actionContainer;
    public final MaterialButton actionButton;

    public LayoutAlnoTraCtaBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.ctaCardView = root.findViewById(R.id.ctaCardView);
        this.ctaContainer = ctaCardView;
        this.ctaButton = root.findViewById(R.id.ctaButton);
        this.actionContainer = ctaCardView;
        this.actionButton = ctaButton;
    }
}
