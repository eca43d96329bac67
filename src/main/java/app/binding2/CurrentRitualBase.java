package app.binding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import co.sylavik.app.ui.screen.main.today.viewholder.currentritual.CurrentRitualView;

/**
 * Data-binding base of layout layout_current_ritual: the views it binds. CurrentRitualBinding fills them.
 */
public abstract class CurrentRitualBase extends ViewDataBinding {

    public final CurrentRitualView currentRitualView;
    /** The same view, under the name the ritual card holder uses. */
    public final CurrentRitualView ritualView;

    protected CurrentRitualBase(Object bindingComponent, View root, CurrentRitualView currentRitualView) {
        super(bindingComponent, root, 0);
        this.currentRitualView = currentRitualView;
        this.ritualView = currentRitualView;
    }
}
