/*
 * Finds the header's single text view by id once when built and binds no data of its own.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/** Data binding of layout_onboarding_journey_plan_habits_row_header: the week's name above its habits. */
public class LayoutOnboardingJourneyPlanHabitsRowHeaderBinding extends ViewDataBinding {

    /**
     * Shares the id of a habits row's first name; here it is the header's text.
     */
    public final TextView habitName1;

    public LayoutOnboardingJourneyPlanHabitsRowHeaderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.habitName1 = root.findViewById(R.id.habitName1);
    }
}
