/*
 * Exposes the three views of the bold goal-choice layout as final fields and keeps the three bound
 * variables in protected fields; each getter returns the stored value, while every setter is
 * abstract, so how a new value reaches the views is left to the subclass.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.sylavik.shared.data.OnboardingStepBravoFen;

import java.util.List;

/**
 * The views and variables of layout fragment_onboarding_goal_choice_bold (the bold goal-choice
 * step): the step shown (bravoFen), the choice rows (choices) and how each row is bound
 * (adapter).
 */
public abstract class OnboardingGoalChoiceBoldBinding extends ViewDataBinding {
    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final RecyclerView itemsRecyclerView;

    protected OnboardingStepBravoFen bravoFen;
    protected ei0.e_2 adapter;
    /**
     * A raw List, so the element type of the choices is not checked at compile time.
     */
    protected List choices;

    protected OnboardingGoalChoiceBoldBinding(Object bindingComponent, View root, TextView titleTextView,
            TextView subtitleTextView, RecyclerView itemsRecyclerView) {
        // The 0 tells ViewDataBinding that this binding tracks no observable local fields.
        super(bindingComponent, root, 0);
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.itemsRecyclerView = itemsRecyclerView;
    }

    public OnboardingStepBravoFen getBravoFen() {
        return bravoFen;
    }

    public abstract void setBravoFen(OnboardingStepBravoFen bravoFen);

    public ei0.e_2 getAdapter() {
        return adapter;
    }

    public abstract void setAdapter(ei0.e_2 adapter);

    public List getChoices() {
        return choices;
    }

    public abstract void setChoices(List choices);
}
