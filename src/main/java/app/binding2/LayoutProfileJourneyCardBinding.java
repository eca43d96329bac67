package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.drawer.MaterialJourney;

/**
 * Binding of layout layout_profile_journey_card, as co.sylavik.app.DataBinderMapperImpl builds it:
 * the profile screen's current journey card that profile.adapter.ProfileAdapter fills.
 */
public class LayoutProfileJourneyCardBinding extends ViewDataBinding {
    public final MaterialJourney journey;

    public LayoutProfileJourneyCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.journey = root.findViewById(R.id.journey);
    }
}
