/*
 * Builds the end step's screen from the step passed in the arguments: onCreateView reads that
 * step, inflates the layout and overrides each text, colour and the background only where the step
 * provides one, leaving the layout's defaults otherwise. The host is kept as the listener between
 * onAttach and onDetach, and the button's taps go to an ActionClickListener built with this
 * fragment.
 */
package onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.binding2.FragmentBoldOnboardingEndBinding;
import app.clicks.ActionClickListener;
import app.ui.shared.ColorUtils;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.shared.data.OnboardingStepEnd;

/**
 * The last onboarding step: a title, three lines and a button; the button closes the step and the
 * flow goes on. The step comes in the "onboarding" argument.
 */
public class OnboardingEndFragment extends BaseFragment implements OnboardingFragment {

    public FragmentBoldOnboardingEndBinding binding;
    public OnboardingListener listener;
    public OnboardingStepEnd step;

    @Override
    public String getScreenName2() {
        return "OnboardingEndFragment";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnboardingListener leaves listener null, so any use of it
        // must check for null first.
        if (context instanceof OnboardingListener) {
            listener = (OnboardingListener) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared before the superclass detaches, so the fragment holds no reference to a host it
        // has left.
        listener = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The "onboarding" argument must hold an OnboardingStepEnd, and requireArguments throws
        // when no arguments were set at all.
        step = (OnboardingStepEnd) requireArguments().getSerializable("onboarding");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bold_onboarding_end, container, false);
        if (step.getBackgroundColor() != null) {
            binding.root.setBackgroundColor(ColorUtils.parseColor(0, step.getBackgroundColor()));
        }
        setText(binding.title, step.getTitle(), step.getTitleColor());
        setText(binding.text1, step.getText1(), step.getText1Color());
        setText(binding.text2, step.getText2(), step.getText2Color());
        setText(binding.text3, step.getText3(), step.getText3Color());
        if (step.getButtonText() != null) {
            binding.endButton.setText(step.getButtonText());
        }
        if (step.getButtonTextColor() != null) {
            binding.endButton.setTextColor(ColorUtils.parseColor(0, step.getButtonTextColor()));
        }
        binding.endButton.setOnClickListener(new ActionClickListener(this, 22));
        return binding.getRoot();
    }

    /** A missing text hides its view; a missing colour keeps the layout's. */
    private static void setText(TextView view, String text, String color) {
        // A step with a title, text1 and text2 but no text3 shows three views and hides the
        // fourth; the null text also clears any text the layout gave it.
        view.setVisibility(text != null ? View.VISIBLE : View.GONE);
        view.setText(text);
        if (color != null) {
            view.setTextColor(ColorUtils.parseColor(0, color));
        }
    }
}
