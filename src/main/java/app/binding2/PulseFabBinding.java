/*
 * Abstract binding base that holds a title view, a pulse action button and a content layout, and
 * leaves accent colour and page to subclasses. No local fields are observed.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.ui.views.PulseFloatingActionButton;

public abstract class PulseFabBinding extends ViewDataBinding {

    public final PulseFloatingActionButton actionButton;
    public final ConstraintLayout contentLayout;
    public final TextView titleView;
    /**
     * A plain public field; this class neither sets nor reads it after construction.
     */
    public int selectedIndex;

    public PulseFabBinding(Object bindingComponent, View view, TextView titleView, PulseFloatingActionButton actionButton, ConstraintLayout contentLayout) {
        // The 0 passed to ViewDataBinding means no local fields are observed.
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
    }

    public abstract void setAccentColor(int accentColor);

    public abstract void setPage(int page);

}
