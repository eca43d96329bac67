/*
 * Holds one row's two image and name pairs, numbered 1 and 2 by id, all found by id in the
 * constructor; nothing is bound here, so the binding's user fills the images and names.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/** Data binding of layout_onboarding_journey_plan_habits_row: a week's two habits, each an image and a name. */
public class LayoutOnboardingJourneyPlanHabitsRowBinding extends ViewDataBinding {

    public final ImageView image1;
    public final TextView habitName1;
    public final ImageView image2;
    public final TextView habitName2;

    public LayoutOnboardingJourneyPlanHabitsRowBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A missing id leaves that field null.
        this.image1 = root.findViewById(R.id.image1);
        this.habitName1 = root.findViewById(R.id.habitName1);
        this.image2 = root.findViewById(R.id.image2);
        this.habitName2 = root.findViewById(R.id.habitName2);
    }
}
