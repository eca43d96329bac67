/*
 * Wizard step where the user picks weekdays from seven rows. The arguments supply an info text,
 * the recommended days and a minimum count. Each row starts selected from the host activity's
 * saved days when it has any, otherwise from the recommended days. saveSelectedDays reads the rows
 * in week order, writes the names to the host through AlnoTraAction kind 1, and enables the CTA
 * only when at least minDays rows are selected. It runs once right after binding; row clicks go to
 * dayClickListener and the CTA click to a SwitchClickListener.
 */
package co.sylavik.app.ui.screen.alnotra;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.binding2.FragmentChooseDaysBinding;
import app.clicks.ActionClickListener2;
import app.clicks.SwitchClickListener;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.OnboardingBoldRowLayout;
import co.sylavik.shared.util.CollectionUtils;

import compat.ContextCompatHelper;

import functional.Consumer2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ChooseDaysFragment extends BaseAlnoTraFragment<FragmentChooseDaysBinding> {

    public static final int DEFAULT_VALUE = 0;
    public String daysInfo;
    public ArrayList<String> recommendedDays;
    public int minDays;

    /**
     * One instance is shared by all seven day rows.
     */
    public final ActionClickListener2 dayClickListener = new ActionClickListener2(this, 3);

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_choose_days;
    }

    @Override
    public final String getScreenName() {
        return "ChooseDaysFragment";
    }

    @Override
    public final CtaViewsHolder getCtaViewsHolder() {
        // A new holder is built on each call and is never null, so the base class's disableCta and
        // enableCta never take their null path here.
        return new CtaViewsHolder(binding.ctaLayout.ctaCardView, binding.ctaLayout.ctaButton);
    }

    @Override
    public final Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    public final ImageView getBackgroundImageView() {
        return binding.backgroundLayout.backgroundImageView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment has no arguments.
        this.daysInfo = requireArguments().getString("daysInfo");
        // A missing key gives null, and bindDayRow iterates this list without a null check, so the
        // argument must be present.
        this.recommendedDays = requireArguments().getStringArrayList("recommendedDays");
        // A missing key gives 0, which lets any selection, even an empty one, enable the CTA.
        this.minDays = requireArguments().getInt("minDays");
    }

    @Override
    public final void setupViews(FragmentChooseDaysBinding binding, boolean isDarkBackground) {
        super.setupViews(binding, isDarkBackground);
        int color = ContextCompatHelper.getColor(requireContext(), R.color.black_two);
        binding.titleTextView.setTextColor(color);
        int subtitleColor = ContextCompatHelper.getColor(requireContext(), R.color.black_two_80pc);
        binding.subtitleTextView.setTextColor(subtitleColor);

        List<OnboardingBoldRowLayout> boldRowLayoutList = Arrays.asList(binding.mondayRow,
                binding.tuesdayRow,
                binding.wednesdayRow,
                binding.thursdayRow,
                binding.fridayRow,
                binding.saturdayRow,
                binding.sundayRow);

        for (OnboardingBoldRowLayout boldRowLayout : boldRowLayoutList) {
            boldRowLayout.setSelectedBackgroundColor(ctaColor);
            boldRowLayout.setSelectedTextColor(Color.WHITE);
            boldRowLayout.setUnselectedTextColor(ContextCompatHelper.getColor(requireContext(), R.color.black_two));
        }
    }

    @Override
    public final void onViewBound(FragmentChooseDaysBinding binding, Bundle savedInstanceState) {
        super.onViewBound(binding, savedInstanceState);
        // The CTA starts disabled; saveSelectedDays below re-enables it once the bound selection
        // meets minDays.
        disableCta();
        binding.setDaysInfo(daysInfo);
        bindDayRow(binding.mondayRow, "Monday");
        bindDayRow(binding.tuesdayRow, "Tuesday");
        bindDayRow(binding.wednesdayRow, "Wednesday");
        bindDayRow(binding.thursdayRow, "Thursday");
        bindDayRow(binding.fridayRow, "Friday");
        bindDayRow(binding.saturdayRow, "Saturday");
        bindDayRow(binding.sundayRow, "Sunday");

        // Must follow the bindDayRow calls because it reads each row's isSelected. Run earlier, it
        // would write an empty list to the host and wipe the saved days.
        saveSelectedDays();

        binding.mondayRow.setOnClickListener(dayClickListener);
        binding.tuesdayRow.setOnClickListener(dayClickListener);
        binding.wednesdayRow.setOnClickListener(dayClickListener);
        binding.thursdayRow.setOnClickListener(dayClickListener);
        binding.fridayRow.setOnClickListener(dayClickListener);
        binding.saturdayRow.setOnClickListener(dayClickListener);
        binding.sundayRow.setOnClickListener(dayClickListener);

        binding.ctaLayout.ctaButton.setOnClickListener(new SwitchClickListener(this, 8));
    }

    /**
     * Both lists match case-insensitively. Example: with saved ["monday"] and recommended
     * ["Friday"], Monday is selected, while Friday gets the recommended label but stays
     * unselected. With no saved days, Friday would be selected instead.
     */
    public final void bindDayRow(OnboardingBoldRowLayout boldRowLayout, String day) {
        boolean isDayRecommended = false;
        for (String recommendedDay : recommendedDays) {
            if (recommendedDay.equalsIgnoreCase(day)) {
                isDayRecommended = true;
                break;
            }
        }
        List<String> selectedDays = Objects.requireNonNull(getHostActivity()).selectedDays;
        boolean isDaySelected = false;
        // A null saved list counts as empty, which leaves isDaySelected false.
        for (String day1 : selectedDays == null ? Collections.<String>emptyList() : selectedDays) {
            if (day1.equalsIgnoreCase(day)) {
                isDaySelected = true;
                break;
            }
        }
        if (isDayRecommended) {
            boldRowLayout.setSecondaryText(getString(R.string.recommended));
        }
        // Prefer the user's previous choice; fall back to the recommended days.
        if (CollectionUtils.isNotEmpty(Objects.requireNonNull(getHostActivity()).selectedDays)) {
            boldRowLayout.setSelected(isDaySelected);
        } else {
            boldRowLayout.setSelected(isDayRecommended);
        }
    }

    /**
     * The count always equals selectedDayList.size(). The list is in week order whatever order the
     * rows were clicked in.
     */
    public final void saveSelectedDays() {
        int selectedDays = 0;
        ArrayList<String> selectedDayList = new ArrayList<>();
        if (binding.mondayRow.isSelected()) {
            selectedDayList.add("Monday");
            selectedDays++;
        }
        if (binding.tuesdayRow.isSelected()) {
            selectedDayList.add("Tuesday");
            selectedDays++;
        }
        if (binding.wednesdayRow.isSelected()) {
            selectedDayList.add("Wednesday");
            selectedDays++;
        }
        if (binding.thursdayRow.isSelected()) {
            selectedDayList.add("Thursday");
            selectedDays++;
        }
        if (binding.fridayRow.isSelected()) {
            selectedDayList.add("Friday");
            selectedDays++;
        }
        if (binding.saturdayRow.isSelected()) {
            selectedDayList.add("Saturday");
            selectedDays++;
        }
        if (binding.sundayRow.isSelected()) {
            selectedDayList.add("Sunday");
            selectedDays++;
        }
        AlnoTraActivity activity = getHostActivity();
        // Kind 1 copies this list into the activity's selectedDays. Without a host the copy is
        // skipped, but the CTA state below is still updated.
        Consumer2 saveDaysAction = new AlnoTraAction(selectedDayList, 1);
        if (activity != null) {
            saveDaysAction.accept(activity);
        }
        // With minDays 3 and Monday and Wednesday selected, 2 < 3 keeps the CTA disabled; adding
        // Friday makes 3 and enables it.
        if (selectedDays >= minDays) {
            enableCta();
        } else {
            disableCta();
        }
    }
}
