/*
 * Wires the interest-picking step. The constructor finds the motion layout, the tile list, the
 * floating container and the continue button, and setViewModel pushes a view model into them. Each
 * setViewModel call gives the list a new ItemAdapter over that view model, applies only the
 * colours and button text that are non-null, and points the continue button at the view model's
 * onContinueClicked. For any null value a view keeps what the layout or an earlier call gave it.
 */
package app.binding2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.sylavik.app.R;

import solvivex.ItemAdapter;
import solvivex.ViewModel;

/**
 * Binding of layout fragment_onboarding_pick_interest, as co.sylavik.app.DataBinderMapperImpl
 * builds it: the SolviVex step's list of tiles in a motion layout, and the container of the
 * continue button floating over its bottom. setViewModel shows the view model's rows in the list
 * and its button text and colours, the button handing the picks on.
 */
public class FragmentOnboardingSolviVexBinding extends ViewDataBinding {
    public final MotionLayout motionLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout floatingButtonContainer;
    public final TextView continueButton;

    protected ViewModel viewModel;

    public FragmentOnboardingSolviVexBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.motionLayout = root.findViewById(R.id.motionLayout);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.floatingButtonContainer = root.findViewById(R.id.floatingButtonContainer);
        this.continueButton = root.findViewById(R.id.continueButton);
    }

    public static FragmentOnboardingSolviVexBinding inflate(LayoutInflater inflater) {
        // Builds the binding directly from a plain inflation with no binding component, not
        // through DataBindingUtil.
        return new FragmentOnboardingSolviVexBinding(null,
                inflater.inflate(R.layout.fragment_onboarding_pick_interest, null, false));
    }

    public ViewModel getViewModel() {
        return viewModel;
    }

    /**
     * viewModel must not be null, as its getters are called at once. Each colour string goes
     * through Color.parseColor, which throws IllegalArgumentException on a string it cannot parse;
     * "#FF6A00" parses.
     */
    public void setViewModel(ViewModel viewModel) {
        this.viewModel = viewModel;
        // A fresh adapter on every call, so the list always shows the rows of the latest view
        // model.
        recyclerView.setAdapter(new ItemAdapter(viewModel));
        if (viewModel.getBackgroundColor() != null) {
            motionLayout.setBackgroundColor(Color.parseColor(viewModel.getBackgroundColor()));
        }
        if (viewModel.getBottomViewColor() != null) {
            floatingButtonContainer.setBackgroundColor(Color.parseColor(viewModel.getBottomViewColor()));
        }
        if (viewModel.getBottomButtonColor() != null) {
            continueButton.setBackgroundColor(Color.parseColor(viewModel.getBottomButtonColor()));
        }
        if (viewModel.getBottomButtonTextColor() != null) {
            continueButton.setTextColor(Color.parseColor(viewModel.getBottomButtonTextColor()));
        }
        if (viewModel.getButtonText() != null) {
            continueButton.setText(viewModel.getButtonText());
        }
        // The listener captures this call's viewModel, and a later call replaces it rather than
        // adding a second one.
        continueButton.setOnClickListener(view -> viewModel.onContinueClicked());
    }
}
