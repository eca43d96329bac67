/*
 * Looks up each view of the journey-plan step by id once, in the constructor, and keeps it in a
 * public field. setViewState stores the state and copies six texts into the welcome text, chip,
 * plan title and subtitle, weeks footer text and button. The other views, such as the card,
 * progress bar, list and overlay, are left for callers to drive. The zero passed to the superclass
 * means no observable field is tracked, so nothing rebinds on its own.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import state.JourneyPlanViewState;

/**
 * Binding of layout fragment_bold_onboarding_journey_plan, as co.sylavik.app.DataBinderMapperImpl
 * builds it: the scrolling content with the plan card (and its progress bar), the weeks, the footer, the
 * button and the overlay. setViewState shows the step's texts.
 */
public class FragmentBoldOnboardingJourneyPlanBinding extends ViewDataBinding {
    public final View animatedView;
    public final TextView chipText;
    public final View content;
    public final Button ctaButton;
    public final View fadingView;
    public final View footer;
    public final View overlay;
    public final View planAnchor;
    public final View planCard;
    public final TextView planSubtitle;
    public final TextView planTitle;
    public final View progressBar;
    public final NestedScrollView scrollView;
    public final View topBar;
    public final TextView weeksBottomText;
    public final androidx.recyclerview.widget.RecyclerView weeksList;
    public final TextView welcomeText;
    /**
     * The last state passed to setViewState; writing the field directly changes no view.
     */
    public JourneyPlanViewState viewState;

    public FragmentBoldOnboardingJourneyPlanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.animatedView = root.findViewById(R.id.animatedView);
        this.chipText = root.findViewById(R.id.chipText);
        this.content = root.findViewById(R.id.content);
        this.ctaButton = root.findViewById(R.id.ctaButton);
        this.fadingView = root.findViewById(R.id.fadingView);
        this.footer = root.findViewById(R.id.footer);
        this.overlay = root.findViewById(R.id.overlay);
        this.planAnchor = root.findViewById(R.id.planAnchor);
        this.planCard = root.findViewById(R.id.planCard);
        this.planSubtitle = root.findViewById(R.id.planSubtitle);
        this.planTitle = root.findViewById(R.id.planTitle);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.scrollView = root.findViewById(R.id.scrollView);
        this.topBar = root.findViewById(R.id.topBar);
        this.weeksBottomText = root.findViewById(R.id.weeksBottomText);
        // Only the list is found here; this binding sets no adapter on it.
        this.weeksList = root.findViewById(R.id.weeksList);
        this.welcomeText = root.findViewById(R.id.welcomeText);
    }

    /**
     * Needs a non-null state and views present in the layout, since each getter and setText runs
     * unguarded. The field is assigned first, so it keeps the new state even if a later line
     * throws.
     */
    public void setViewState(JourneyPlanViewState viewState) {
        this.viewState = viewState;
        welcomeText.setText(viewState.getWelcomeText());
        chipText.setText(viewState.getChipText());
        planTitle.setText(viewState.getPlanTitle());
        planSubtitle.setText(viewState.getPlanSubtitle());
        weeksBottomText.setText(viewState.getWeeksBottomText());
        ctaButton.setText(viewState.getButtonText());
    }
}
