/*
 * Lets the user pick a reminder time from up to three preset rows or a custom-time row, and stores
 * the pick on the host AlnoTraActivity. onCreate turns the "times" argument into timeChoices.
 * onViewBound then preselects a row from the activity's stored time, labels the preset rows and
 * wires the click listener. onChoiceClick highlights the tapped row and either copies a preset
 * into the activity through selectChoice or opens a time picker seeded from the activity.
 * CHOICE_IDS, getChoiceRow and getChoiceRowById tie ids, list indexes and bound rows together, so
 * their orders must stay in step.
 */
package co.sylavik.app.ui.screen.alnotra;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.b2_2;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import app.analytics.AnalyticsEvent;
import app.binding2.FragmentChooseTimeBinding;
import app.binding2.ToolbarLayoutBinding;
import app.alnotra.listeners.ChallengeTimeFilterPredicate;
import app.alnotra.listeners.ConfigMapper;
import app.alnotra.listeners.HideChallengeViewConsumer;
import callbacks.TimeChoiceMatcher;
import app.clicks.ActionClickListener2;
import app.clicks.DialogDismissListener;
import app.ui.dispatch.ContinuationAdapter;
import app.camera.impl.StringFormatter;
import app.injection.ActivityComponentFactory;
import app.injection.AppComponentImpl;
import app.language.LanguageSelector;
import timepicker.TimePickerDialog;
import app.animation.ReminderHelper;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.OnboardingBoldRowLayout;
import co.sylavik.app.ui.views.pickers.timepicker.TimePickerLayout;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class ChooseTimeFragment extends BaseAlnoTraFragment {

    /**
     * Shared by every call to TimeChoice.create, which is synchronized so calls through it do not
     * interleave their clear and set steps on this one mutable instance.
     */
    public static final Calendar CALENDAR = Calendar.getInstance();
    /**
     * Order matters: the first three entries line up with timeChoices indexes 0 to 2 and
     * getChoiceRow, and the last is the custom-time row.
     */
    public static final int[] CHOICE_IDS = {
            R.id.firstChoice,
            R.id.secondChoice,
            R.id.thirdChoice,
            R.id.pickMyOwnTime
    };
    public ReminderHelper timeFormatSettings;
    public LanguageSelector tracker;
    public final ActionClickListener2 clickListener = new ActionClickListener2(this, 4);

    public String timeInfo;
    public List<TimeChoice> timeChoices;
    public TimePickerDialog timePickerDialog;

    /**
     * highlightChoice runs before the branch, so the row selection follows the tapped id at once.
     * Ids outside CHOICE_IDS, actionButton and pickMyOwnTime throw IllegalStateException from the
     * inner chain.
     */
    public static void onChoiceClick(ChooseTimeFragment fragment, View view) {
        int id = view.getId();
        fragment.highlightChoice(id);
        if (id == R.id.actionButton) {
            fragment.goToNextStep();
        } else {
            String value;
            if (id == R.id.pickMyOwnTime) {
                Context context = view.getContext();
                // The dialog is built and shown only while the field is null. Once set, another
                // tap on the custom row only re-highlights it and logs analytics.
                if (fragment.timePickerDialog == null) {
                    AlnoTraActivity activity = (AlnoTraActivity) fragment.getHostActivity();
                    Objects.requireNonNull(activity);
                    // The dialog starts from the activity's stored hour and minute and the 24-hour
                    // setting. Each value goes both to the dialog field and to its layout, because
                    // timePickerLayout may be null.
                    int selectionColor = fragment.ctaColor;
                    boolean is24Hour = fragment.timeFormatSettings.is24HourFormat();
                    int hourOfDay = activity.hourOfDay;
                    int minute = activity.minute;
                    TimePickedListener listener = new TimePickedListener(fragment);
                    TimePickerDialog dialog = new TimePickerDialog(context);
                    dialog.is24Hour = is24Hour;
                    TimePickerLayout timePickerLayout = dialog.timePickerLayout;
                    if (timePickerLayout != null) {
                        timePickerLayout.set24Hour(is24Hour);
                    }
                    // -1 means no selection color was set
                    if (selectionColor != -1) {
                        dialog.selectionColor = selectionColor;
                        if (timePickerLayout != null) {
                            timePickerLayout.setSelectionColor(selectionColor);
                        }
                    }
                    dialog.minute = minute;
                    if (timePickerLayout != null) {
                        timePickerLayout.setMinute(minute);
                    }
                    dialog.hour = hourOfDay;
                    if (timePickerLayout != null) {
                        timePickerLayout.setHour(hourOfDay);
                    }
                    dialog.callback = null;
                    dialog.listener = listener;
                    fragment.timePickerDialog = dialog;
                    dialog.setOnDismissListener(new DialogDismissListener(fragment, 3));
                    fragment.timePickerDialog.show();
                }
                value = "Fourth choice";
            } else {
                // Maps the tapped row to its list index: firstChoice is 0, secondChoice is 1 and
                // thirdChoice is 2. get throws IndexOutOfBoundsException if timeChoices has fewer
                // entries than the row's index needs.
                int index;
                if (id != R.id.firstChoice) {
                    if (id != R.id.secondChoice) {
                        if (id != R.id.thirdChoice) {
                            throw new IllegalStateException(StringFormatter.format("Unhandled id ", id));
                        }
                        index = 2;
                        value = "Third choice";
                    } else {
                        value = "Second choice";
                        index = 1;
                    }
                } else {
                    index = 0;
                    value = "First choice";
                }
                fragment.selectChoice(fragment.timeChoices.get(index));
            }
            AnalyticsEvent.track("Button Tap",
                    new AnalyticsEvent.EventParams("Category", "Challenges Feature", "Screen", "ChooseTimeFragment", "Value", value), true);
        }
    }

    @Override
    public final CtaViewsHolder getCtaViewsHolder() {
        final ToolbarLayoutBinding toolbarLayout = ((FragmentChooseTimeBinding) binding).toolbarLayout;
        return new CtaViewsHolder(toolbarLayout.cardView, toolbarLayout.ctaButton);
    }

    @Override
    public final void onViewBound(final ViewDataBinding viewDataBinding, final Bundle bundle) {
        final FragmentChooseTimeBinding fragmentChooseTimeBinding = (FragmentChooseTimeBinding) viewDataBinding;
        super.onViewBound(fragmentChooseTimeBinding, bundle);
        // preselectChoice runs before the loop below fills in the preset labels. Any custom-row
        // text it sets is kept, because the loop only touches indexes 0 to 2.
        getChoiceRowById(R.id.firstChoice).setSecondaryText(getString(R.string.recommended));
        preselectChoice();
        fragmentChooseTimeBinding.setTimeInfo(timeInfo);
        // Rows whose ids pass ChallengeTimeFilterPredicate go to HideChallengeViewConsumer. The
        // loop that follows makes visible again every preset row that has a time, so at most
        // min(size, 3) presets end up shown.
        Arrays.stream(ChooseTimeFragment.CHOICE_IDS)
              .filter(new ChallengeTimeFilterPredicate())
              .forEach(new HideChallengeViewConsumer(this));
        for (int i = 0; i < this.timeChoices.size() && i < 3; ++i) {
            final TimeChoice timeChoice = this.timeChoices.get(i);
            final OnboardingBoldRowLayout choiceRow = this.getChoiceRow(i);
            // Style 3 is DateFormat.SHORT, so an entry at 19:30 renders as "7:30 PM" or "19:30"
            // depending on the default locale.
            choiceRow.setPrimaryText(DateFormat.getTimeInstance(3).format(timeChoice.getTime()));
            choiceRow.setVisibility(View.VISIBLE);
        }
        fragmentChooseTimeBinding.firstChoiceRow.setOnClickListener(this.clickListener);
        fragmentChooseTimeBinding.secondChoiceRow.setOnClickListener(this.clickListener);
        fragmentChooseTimeBinding.thirdChoiceRow.setOnClickListener(this.clickListener);
        fragmentChooseTimeBinding.pickMyOwnTimeRow.setOnClickListener(this.clickListener);
        fragmentChooseTimeBinding.toolbarLayout.ctaButton.setOnClickListener(this.clickListener);
    }

    @Override
    public final void setupViews(ViewDataBinding viewDataBinding,
                                  boolean darkBackgroundUsed) {
        FragmentChooseTimeBinding binding = (FragmentChooseTimeBinding) viewDataBinding;
        super.setupViews(binding, darkBackgroundUsed);
        binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_two));
        binding.subtitleText.setTextColor(ContextCompat.getColor(requireContext(),
                R.color.black_two_80pc));
        // Each of the four rows gets the CTA color as its selected background, white selected text
        // and black_two unselected text.
        for (int choiceId : CHOICE_IDS) {
            final OnboardingBoldRowLayout rowView = getChoiceRowById(choiceId);
            rowView.setSelectedBackgroundColor(ctaColor);
            rowView.setSelectedTextColor(Color.WHITE);
            rowView.setUnselectedTextColor(ContextCompat.getColor(requireContext(),
                    R.color.black_two));
        }
    }

    @Override
    public final ImageView getBackgroundImageView() {
        return ((FragmentChooseTimeBinding) binding).backgroundImageHolder.image;
    }

    @Override
    public final Toolbar getToolbar() {
        return ((FragmentChooseTimeBinding) binding).toolbarHolder.toolbar;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_choose_time;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final AppComponentImpl appComponent = ActivityComponentFactory.create(getActivity())
                .plus(new ContinuationAdapter(this)).appComponent;
        this.timeFormatSettings = appComponent.reminderHelper();
        this.tracker = appComponent.languageSelectorProvider.get();
        // requireArguments throws IllegalStateException when the fragment has no arguments. If
        // "times" is absent, getStringArrayList yields null and stream() throws
        // NullPointerException.
        timeInfo = requireArguments().getString("timeInfo");
        // Each string becomes one TimeChoice through ConfigMapper, and list order decides which
        // row shows it.
        timeChoices = (List<TimeChoice>) requireArguments().getStringArrayList("times")
                                        .stream()
                                        .map(new ConfigMapper(this, 0))
                                        .collect(Collectors.toList());
    }

    @Override
    public final String getScreenName() {
        return "ChooseTimeFragment";
    }

    /**
     * Turns a timeChoices index into its row, the reverse of the id-to-index chain in
     * onChoiceClick.
     */
    public final OnboardingBoldRowLayout getChoiceRow(final int index) {
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    // Any other index, including -1 for no match, falls back to the custom time row
                    return ((FragmentChooseTimeBinding) this.binding).pickMyOwnTimeRow;
                }
                return ((FragmentChooseTimeBinding) this.binding).thirdChoiceRow;
            }
            return ((FragmentChooseTimeBinding) this.binding).secondChoiceRow;
        }
        return ((FragmentChooseTimeBinding) this.binding).firstChoiceRow;
    }

    /**
     * Unlike getChoiceRow there is no fallback: any id outside CHOICE_IDS throws.
     */
    public final OnboardingBoldRowLayout getChoiceRowById(final int n) {
        switch (n) {
            default: {
                throw new IllegalStateException(StringFormatter.format("Unhandled id ", n));
            }
            case R.id.firstChoice: {
                return ((FragmentChooseTimeBinding) this.binding).firstChoiceRow;
            }
            case R.id.secondChoice: {
                return ((FragmentChooseTimeBinding) this.binding).secondChoiceRow;
            }
            case R.id.thirdChoice: {
                return ((FragmentChooseTimeBinding) this.binding).thirdChoiceRow;
            }
            case R.id.pickMyOwnTime: {
                return ((FragmentChooseTimeBinding) this.binding).pickMyOwnTimeRow;
            }
        }
    }

    /**
     * Requires a non-null host. humanReadableTimeChoice is the formatted string that
     * applyTimeChoice writes.
     */
    public final void preselectChoice() {
        final AlnoTraActivity activity = (AlnoTraActivity) getHostActivity();
        Objects.requireNonNull(activity);
        // When b2_2.t0 is false for the stored string, the first preset is highlighted and
        // applied. This needs timeChoices to be non-empty, or get(0) throws.
        if (!b2_2.t0(activity.humanReadableTimeChoice)) {
            highlightChoice(R.id.firstChoice);
            selectChoice(this.timeChoices.get(0));
            return;
        }
        // Example: the activity holds 19:30. If TimeChoiceMatcher accepts index 1 first, the
        // second row is highlighted. If no index is accepted, orElse(-1) routes to the custom row,
        // which then displays 19:30.
        final PossibleTimeChoice choice = TimeChoice.create(activity.hourOfDay, activity.minute);

        final View choiceRow = getChoiceRow(IntStream.range(0, this.timeChoices.size())
                                                     .filter(new TimeChoiceMatcher(this, choice))
                                                     .findFirst()
                                                     .orElse(-1));
        highlightChoice(choiceRow.getId());
        if (choiceRow.getId() == R.id.pickMyOwnTime) {
            showCustomTime(choice);
        }
    }

    /**
     * Clears or sets selected on all four rows, so at most one stays selected. An id outside
     * CHOICE_IDS, such as actionButton, leaves none selected.
     */
    public final void highlightChoice(final int n) {
        for (int length = ChooseTimeFragment.CHOICE_IDS.length, i = 0; i < length; ++i) {
            final int n2 = ChooseTimeFragment.CHOICE_IDS[i];
            ((View)this.getChoiceRowById(n2)).setSelected(n2 == n);
        }
    }

    /**
     * Does nothing when no host is attached, so the pick is then not recorded anywhere.
     */
    public final void selectChoice(final TimeChoice timeChoice) {
        final AlnoTraActivity activity = (AlnoTraActivity) getHostActivity();
        if (activity != null) {
            applyTimeChoice(timeChoice, activity);
        }
    }


    /**
     * Puts the stored time, in short style, as the custom row's main text and replaces its
     * secondary text with the "other time" label.
     */
    public final void showCustomTime(final PossibleTimeChoice possibleTimeChoice) {
        ((FragmentChooseTimeBinding) this.binding).pickMyOwnTimeRow.setPrimaryText(DateFormat.getTimeInstance(3)
                                                               .format(possibleTimeChoice.getTime()));
        ((FragmentChooseTimeBinding) this.binding).pickMyOwnTimeRow.setSecondaryText(this.getString(R.string.dialog_other_time));
    }

    /**
     * Writes the hour, minute and short-style label together, so the three activity fields
     * describe the same time. The label is what preselectChoice later checks.
     */
    public static void applyTimeChoice(TimeChoice timeChoice, AlnoTraActivity activity) {
            final int hour = timeChoice.getHour();
            final int minute = timeChoice.getMinute();
            final String format = DateFormat.getTimeInstance(3).format(timeChoice.getTime());
            activity.hourOfDay = (hour);
            activity.minute = (minute);
            activity.humanReadableTimeChoice = format;

    }

    public abstract static class TimeChoice {

        /**
         * clear() resets every field, so the Date carries only the given hour and minute on the
         * Calendar's default epoch date in the default time zone. This keeps equal hour and minute
         * pairs mapping to equal Dates.
         */
        public static synchronized PossibleTimeChoice create(final int hour, final int minute) {
            final Calendar calendar = ChooseTimeFragment.CALENDAR;
            calendar.clear();
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            final Date time = calendar.getTime();
            return new PossibleTimeChoice(time, hour, minute);
        }

        public abstract Date getTime();

        public abstract int getHour();

        public abstract int getMinute();
    }
}
