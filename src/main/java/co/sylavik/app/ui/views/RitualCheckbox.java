/*
 * Card-style checkbox for one ritual period, morning, afternoon or evening, which it reads from
 * the rc_type XML attribute along with a header. The constructor loads the period's header image
 * and background, and updateViews shows the check icon and a darker tint while checked. Taps go
 * through toggle and applyChecked to setChecked, which also refreshes the drawable state so
 * state_checked reaches state-list drawables. The change is then reported to the listening
 * fragment's ritual selection, with the updating flag guarding against re-entry.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.binding2.CardRitualCheckboxBinding;
import app.injection.ActivityComponentFactory;
import app.injection.AppComponent;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.createhabit.CreateMedFragment;
import co.sylavik.shared.data.enums.RitualType;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.animation.RitualAssetsHelper;
import compat.ContextCompatHelper;

import javax.inject.Inject;

public class RitualCheckbox extends FrameLayout implements Checkable, View.OnClickListener {
    /**
     * Merged into the drawable state by onCreateDrawableState while checked.
     */
    public static final int[] CHECKED_STATE = new int[]{android.R.attr.state_checked};

    public interface CheckedChangeListener {

    }

    @Inject
    public Picasso picasso;

    public boolean checked = false;
    public boolean updating;
    public String header;
    public RitualType ritualType;
    public CardRitualCheckboxBinding binding;
    /**
     * Must be a CreateMedFragment, because injectToExternalCaller casts it to one to reach its
     * selection.
     */
    public CheckedChangeListener checkedChangeListener;

    public RitualCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((AppComponent) ActivityComponentFactory.from(getContext().getApplicationContext())).inject(this);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.card_ritual_checkbox, this, true, null);

        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RitualCheckbox);
            try {
                // Index 1 holds rc_type
                int type = attributes.getInt(1, -1);
                // -1 is the default returned when the attribute is absent, so leaving out rc_type
                // fails at inflation.
                if (type == -1) {
                    throw new IllegalStateException("RitualCheckbox is missing an rc_type attribute");
                }

                header = attributes.getString(0);
                // ritualType must be set here by a value of 0, 1 or 2, because the header URL
                // below calls ritualType.name().
                switch (type) {
                    case 0:
                        ritualType = RitualType.MORNING;
                        break;
                    case 1:
                        ritualType = RitualType.AFTERNOON;
                        break;
                    case 2:
                        ritualType = RitualType.EVENING;
                        break;
                    default:
                        break;
                }
            } finally {
                attributes.recycle();
            }
        }

        if (binding != null) {
            binding.setHeader(header);
            String ritualHeaderAssetUrl = "ritualHeader://" + ritualType.name().toLowerCase();
            RequestCreator creator = picasso.load(RitualAssetsHelper.ritualHeaderUri(ritualHeaderAssetUrl));
            creator.o(R.drawable.img_ritual_bg_morning_ritual);
            creator.into(binding.backgroundImage, null);
            binding.headerView.setBackgroundResource(RitualAssetsHelper.ritualBackgroundRes(ritualHeaderAssetUrl));
        }

        // Draws the initial unchecked look, since checked starts false.
        updateViews();
    }

    public final void updateViews() {
        if (binding != null) {
            binding.checkIcon.setVisibility(checked ? VISIBLE : INVISIBLE);
            binding.cardBackground.setBackground(
                    ContextCompatHelper.getDrawable(getContext(),
                            checked
                                    ? R.drawable.ritual_card_tint_black_30_all_rounded
                                    : R.drawable.ritual_card_tint_black_20_all_rounded));
        }
    }

    public RitualType getRitualType() {
        return ritualType;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshDrawableState();
        updateViews();
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for the checked state that may be merged in.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        return drawableState;
    }

    @Override
    public final void onClick(View v) {
        toggle();
    }

    public final void applyChecked(boolean checked, boolean skipInjection) {
        // Setting the same value does nothing, so a repeated state causes no redraw and no call to
        // the fragment.
        if (checked != this.checked) {
            setChecked(checked);
            // Passing skipInjection as true updates the view without touching the fragment's
            // selection.
            if (!skipInjection) {
                injectToExternalCaller(this.checked);
            }
        }
    }

    /**
     * Adds or removes this checkbox's RitualType in the listening fragment's selection.
     */
    private void injectToExternalCaller(boolean checked) {
        // If updateSaveButton leads back into this checkbox, the nested call is ignored rather
        // than notifying again.
        if (!updating) {
            updating = true;
            if (checkedChangeListener != null) {
                CreateMedFragment fragment = (CreateMedFragment) checkedChangeListener;
                RitualType type = getRitualType();
                // The contains checks keep duplicates out of the selection and skip the
                // save-button update when the fragment already matches.
                if (checked && !fragment.selectedRituals.contains(type)) {
                    fragment.selectedRituals.add(type);
                    fragment.habitChanged = true;
                    fragment.updateSaveButton();
                } else if (!checked && fragment.selectedRituals.contains(type)) {
                    fragment.selectedRituals.remove(type);
                    fragment.habitChanged = true;
                    fragment.updateSaveButton();
                }
            }
            updating = false;
        }
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final void toggle() {
        applyChecked(!checked, false);
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        checkedChangeListener = listener;
    }
}
