/*
 * Builds one login step screen from a StepModel and switches it between busy looks. bind fills the
 * title, description and input label, then configures the main button's text, colours and icon,
 * then the input field, and last the secondary button. setState records a 1-based state, sets
 * pendingState and disables, hides or dims controls to match. resetState does nothing unless
 * pendingState is set; it then clears the flag and restores controls according to the stored
 * state, so each setState is undone by at most one resetState.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.b2_2;
import androidx.databinding.DataBindingUtil;

import co.sylavik.app.R;

import compat.ContextCompatHelper;
import app.binding2.LayoutLoginStepBinding;
import enums.EnumOrdinals;
import app.alnotra.listeners.DoneEditorActionListener;
import app.camera.impl.StringFormatter;
import app.ui.shared.DisplayUtils;
import viewcompat.ViewAnimation;
import viewcompat.ViewCompatHelper;

import java.util.WeakHashMap;

/**
 * Represents a single step in a login wizard
 */
public final class LoginStepView extends LinearLayout {
    public LayoutLoginStepBinding binding;

    public int state;
    public boolean pendingState;

    public LoginStepView(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_login_step, this, true,
                null);
    }

    /**
     * When b2_2.t0 accepts the text, the button is shown with that text and a listener is
     * required, or IllegalStateException is thrown. Otherwise the button is GONE and the listener
     * is ignored, and any earlier listener stays in place.
     */
    public static void setButton(Button button, String text, View.OnClickListener listener) {
        if (b2_2.t0(text)) {
            button.setVisibility(View.VISIBLE);
            button.setText(text);
            if (listener != null) {
                button.setOnClickListener(listener);
            } else {
                throw new IllegalStateException(StringFormatter.concat("Missing listener for button ", text));
            }
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Views that are GONE or INVISIBLE keep their alpha, so a later restore to 1f only reaches
     * views that are visible at that moment.
     */
    public static void setAlphaIfVisible(View v, float alpha) {
        if (v.getVisibility() == View.VISIBLE) {
            v.setAlpha(alpha);
        }
    }

    public static void setTextIfPresent(TextView textView, String text) {
        if (b2_2.t0(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private void setupInput(StepModel model) {
        // Value and hint are applied only when b2_2.t0 accepts them; otherwise the previous text
        // and hint stay.
        if (b2_2.t0(model.inputValue())) {
            binding.input.setText(model.inputValue());
        }
        if (b2_2.t0(model.inputHint())) {
            binding.input.setHint(model.inputHint());
        }

        if (model.inputType() != null) {
            // Model flags are OR'ed onto the text class. For example, TYPE_TEXT_VARIATION_PASSWORD
            // 0x80 gives 0x81, and a null model type leaves plain text.
            binding.input.setInputType(InputType.TYPE_CLASS_TEXT | model.inputType());
        } else {
            binding.input.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        // The label is tested with b2_2.v0 here but with t0 in bind. When v0 holds, the whole
        // input layout is hidden and no listeners are added.
        if (b2_2.v0(model.inputLabel())) {
            binding.inputLayout.setVisibility(GONE);
        } else {
            binding.input.setOnEditorActionListener(new DoneEditorActionListener(this, 1));
            binding.input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Any edit clears an error set through setError, so the message lasts only
                    // until the user types or setEntry changes the text.
                    binding.inputLayout.clearError();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.inputLayout.clearError();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    private void setupMainAction(StepModel model) {
        setButton(binding.mainAction, model.mainActionText(), model.mainActionListener());

        // Falls back to R.color.lipstick when the model gives no text colour resource.
        int textColorRes = model.mainActionTextColor() != null ? model.mainActionTextColor() : R.color.lipstick;

        int textColorValue = ContextCompatHelper.getColor(getContext(), textColorRes);
        binding.mainAction.setTextColor(textColorValue);

        // Background tint is applied only when the model gives a colour resource; otherwise the
        // button keeps whatever tint it had.
        if (model.mainActionBackgroundColor() != null) {
            final ColorStateList colors = ColorStateList.valueOf(
                    ContextCompatHelper.getColor(getContext(), model.mainActionBackgroundColor()));
            final WeakHashMap<View, ViewAnimation> tags = ViewCompatHelper.animators;
            ViewCompatHelper.TintSupport.setBackgroundTintList(binding.mainAction, colors);
        }

        if (model.mainActionIcon() != null) {
            Drawable[] drawables = binding.mainAction.getCompoundDrawables();
            Drawable drawableStart = ContextCompatHelper.getDrawable(getContext(), model.mainActionIcon());
            // Only the left slot is replaced. Indices 1 to 3 of getCompoundDrawables are top,
            // right and bottom, and they are kept as they were.
            binding.mainAction.setCompoundDrawablesWithIntrinsicBounds(drawableStart, drawables[1], drawables[2],
                    drawables[3]);
            // 22 dp are converted to pixels for the space between icon and text.
            binding.mainAction.setIconPadding(DisplayUtils.dpToPx(22));
        }
    }

    public String getInputText() {
        return binding.input.getText().toString();
    }

    public void setError(String error) {
        binding.inputLayout.setError(error);
    }

    /**
     * The text argument is shown only for states 1 and 2. State 3 swaps both buttons for a white
     * spinner, and state 4 disables and dims both buttons.
     */
    public void setState(String state, int targetState) {
        this.state = targetState;
        pendingState = true;

        // States are 1-based; 0 means no state
        if (targetState == 0) {
            throw new NullPointerException();
        }
        // Subtracting one maps the 1-based state onto the cases; for example, targetState 1 gives
        // case 0, the checking indicator with the input and secondary button disabled. Values
        // above 4 match no case and only update the fields.
        switch (targetState - 1) {
            case 1:
                binding.statusText.setVisibility(VISIBLE);
                binding.statusText.setText(state);
                binding.mainAction.setVisibility(INVISIBLE);
                binding.input.setEnabled(false);
                binding.secondaryAction.setEnabled(false);
                setAlphaIfVisible(binding.inputLabel, 0.4f);
                setAlphaIfVisible(binding.secondaryAction, 0.4f);
                setAlphaIfVisible(binding.inputLayout, 0.4f);
                break;
            case 2:
                binding.mainAction.setVisibility(INVISIBLE);
                binding.secondaryAction.setVisibility(INVISIBLE);
                binding.progress.getIndeterminateDrawable()
                        .setColorFilter(getResources().getColor(R.color.white),
                                PorterDuff.Mode.SRC_IN);
                binding.progress.setVisibility(VISIBLE);
                break;
            case 3:
                binding.mainAction.setEnabled(false);
                binding.secondaryAction.setEnabled(false);
                setAlphaIfVisible(binding.mainAction, 0.4f);
                setAlphaIfVisible(binding.secondaryAction, 0.4f);
                break;
            case 0:
                binding.input.setEnabled(false);
                binding.secondaryAction.setEnabled(false);
                binding.checkingText.setText(state);
                binding.checkingIndicator.setVisibility(VISIBLE);
                binding.checkingText.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Repeated calls, or a call with no setState before it, return here at once.
     */
    public void resetState() {
        if (!pendingState) return;
        pendingState = false;

        // Case numbers match setState's switch, and each case undoes its counterpart there; for
        // example, case 2 hides the spinner and shows both buttons. Which case runs depends on
        // EnumOrdinals.ordinal of the stored state.
        switch (EnumOrdinals.ordinal(state)) {
            case 1:
                binding.statusText.setVisibility(INVISIBLE);
                binding.mainAction.setVisibility(VISIBLE);
                binding.input.setEnabled(true);
                binding.secondaryAction.setEnabled(true);
                setAlphaIfVisible(binding.inputLabel, 1f);
                setAlphaIfVisible(binding.secondaryAction, 1f);
                setAlphaIfVisible(binding.inputLayout, 1f);
                break;
            case 2:
                binding.progress.setVisibility(GONE);
                binding.mainAction.setVisibility(VISIBLE);
                binding.secondaryAction.setVisibility(VISIBLE);
                break;
            case 3:
                // Enable things again
                binding.mainAction.setEnabled(true);
                binding.secondaryAction.setEnabled(true);
                setAlphaIfVisible(binding.mainAction, 1f);
                setAlphaIfVisible(binding.secondaryAction, 1f);
                break;
            case 0:
                binding.input.setEnabled(true);
                binding.checkingIndicator.setVisibility(GONE);
                binding.checkingText.setVisibility(GONE);
                binding.secondaryAction.setEnabled(true);
                break;
        }
    }

    public void setEntry(String name) {
        // When the input watchers were added in setupInput, replacing the text fires them, so any
        // shown error is cleared too.
        binding.input.setText(name);
    }

    /**
     * setupMainAction throws when the main button has text but no listener, and that stops bind
     * before the input and the secondary button are set up.
     */
    public void bind(StepModel model) {
        setTextIfPresent(binding.title, model.title());
        setTextIfPresent(binding.description, model.description());
        setTextIfPresent(binding.inputLabel, model.inputLabel());

        setupMainAction(model);
        setupInput(model);

        setButton(binding.secondaryAction, model.secondaryActionText(), model.secondaryActionListener());
    }

    /**
     * A null Integer getter means no value: the text colour falls back to a default, the
     * background and icon are left unchanged, and the input type becomes plain text. Colour and
     * icon values are resource ids resolved through the context.
     */
    public abstract static class StepModel {
        public abstract String inputValue();

        public abstract String description();

        public abstract String title();

        public abstract String inputLabel();

        public abstract String inputHint();

        public abstract Integer inputType();

        public abstract String mainActionText();

        public abstract Integer mainActionBackgroundColor();

        public abstract Integer mainActionIcon();

        public abstract View.OnClickListener mainActionListener();

        public abstract Integer mainActionTextColor();

        public abstract String secondaryActionText();

        public abstract View.OnClickListener secondaryActionListener();
    }
}
