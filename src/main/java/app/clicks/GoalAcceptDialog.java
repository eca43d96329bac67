/*
 * Asks the user to accept a goal for a ritual and to pick a reminder time, either from three
 * presets for the ritual type or as a custom time from a time picker. The chosen time is kept in
 * the public hour and minute fields. A preset toggle writes its preset there through
 * choiceListener, while the custom path opens a TimePickerDialog whose onTimeSet writes them back.
 * The four toggles act as a radio group, since checking one unchecks the other three. Accepting
 * dismisses the dialog and then notifies confirmListener.
 */
package app.clicks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.platform.b2_2;

import com.google.common.collect.k0_2;

import app.animation.ReminderHelper;
import app.ritual.defaults.RitualDefaultConfigRepository;
import co.sylavik.app.R;
import co.sylavik.app.ui.views.GreyableToggleButton;
import co.sylavik.app.ui.views.pickers.timepicker.TimePickerLayout;
import co.sylavik.shared.data.enums.RitualType;
import app.time.Clock2;
import timepicker.TimePickerDialog;

public final class GoalAcceptDialog extends AlertDialog implements TimePickerDialog.OnTimeSetListener, DialogInterface.OnClickListener {
    public final RitualType ritualType;
    public final ReminderHelper timeFormatter;
    /**
     * Starts at choice 0's preset, is overwritten by each later preset pick or onTimeSet, and
     * seeds the time picker.
     */
    public int hour;
    public int minute;
    public final GreyableToggleButton firstChoiceButton;
    public final GreyableToggleButton secondChoiceButton;
    public final GreyableToggleButton thirdChoiceButton;
    public final GreyableToggleButton customChoiceButton;
    public final ImageView customChoiceImage;
    /**
     * Set by the caller after construction; while null, Accept only dismisses.
     */
    public DialogInterface.OnClickListener confirmListener;

    // Preset reminder times (hour, minute) per ritual type and choice index
    public static final k0_2<Pair<RitualType, Integer>, Pair<Integer, Integer>> PRESET_TIMES;

    static {
        // Keys are (ritual type, choice index 0 to 2) and values are (hour, minute) on a 24-hour
        // clock. Lookups build fresh Pairs, which match because android.util.Pair compares by
        // content. Evening choice 2 is (0, 0), midnight.
        k0_2.b_2<Pair<RitualType, Integer>, Pair<Integer, Integer>> builder = new k0_2.b_2<>(4);
        builder.c(Pair.create(RitualType.MORNING, 0), Pair.create(7, 30));
        builder.c(Pair.create(RitualType.MORNING, 1), Pair.create(8, 0));
        builder.c(Pair.create(RitualType.MORNING, 2), Pair.create(8, 30));
        builder.c(Pair.create(RitualType.AFTERNOON, 0), Pair.create(12, 0));
        builder.c(Pair.create(RitualType.AFTERNOON, 1), Pair.create(12, 30));
        builder.c(Pair.create(RitualType.AFTERNOON, 2), Pair.create(13, 0));
        builder.c(Pair.create(RitualType.EVENING, 0), Pair.create(22, 0));
        builder.c(Pair.create(RitualType.EVENING, 1), Pair.create(23, 0));
        builder.c(Pair.create(RitualType.EVENING, 2), Pair.create(0, 0));
        PRESET_TIMES = builder.a();
    }

    public GoalAcceptDialog(Context context, RitualDefaultConfigRepository defaultRitualsRepository,
                            String ritualTitle, RitualType ritualType, String goalTitle, ReminderHelper timeFormatter) {
        super(context, 0);
        this.ritualType = ritualType;
        this.timeFormatter = timeFormatter;

        @SuppressLint("InflateParams")
        View contentView = View.inflate(context, R.layout.dialog_goal_accept, null);
        TextView questionTextView = (TextView)contentView.findViewById(R.id.questionTextView);
        TextView goalAcceptHintText = (TextView)contentView.findViewById(R.id.goalAcceptHintText);

        String str = ritualTitle;
        // When the check on ritualTitle holds, the default config's name for this ritual type is
        // used instead, in both the question and the hint.
        if (b2_2.x0(ritualTitle)) {
            str = defaultRitualsRepository.findDefaultConfig(ritualType).getName();
        }

        questionTextView.setText(this.getContext().getString(R.string.dialog_accept_goal_question, str));
        goalAcceptHintText.setText(this.getContext().getString(R.string.dialog_accept_goal_info, goalTitle, str));

        // Starts on choice 0; for MORNING that gives hour 7, minute 30.
        this.hour = getDefaultHour(0, ritualType);
        this.minute = getDefaultMinute(0, ritualType);

        this.firstChoiceButton = (GreyableToggleButton)contentView.findViewById(R.id.alarmFirstChoiceButton);
        // Each button is optional in the layout and is skipped when missing. The same string goes
        // into text, on-text and off-text, so the label does not change with the toggle state.
        if (this.firstChoiceButton != null) {
            String str2 = timeFormatter.formatTime(getDefaultHour(0, ritualType), getDefaultMinute(0, ritualType) , true);
            this.firstChoiceButton.setText(str2);
            this.firstChoiceButton.setTextOn(str2);
            this.firstChoiceButton.setTextOff(str2);
            this.firstChoiceButton.setOnCheckedChangeListener(this.choiceListener);
        }
        this.secondChoiceButton = (GreyableToggleButton)contentView.findViewById(R.id.alarmSecondChoiceButton);
        if (this.secondChoiceButton != null) {
            String str3 = timeFormatter.formatTime(getDefaultHour(1, ritualType), getDefaultMinute(1, ritualType) , true);
            this.secondChoiceButton.setText(str3);
            this.secondChoiceButton.setTextOn(str3);
            this.secondChoiceButton.setTextOff(str3);
            this.secondChoiceButton.setOnCheckedChangeListener(this.choiceListener);
        }
        this.thirdChoiceButton = (GreyableToggleButton)contentView.findViewById(R.id.alarmThirdChoiceButton);
        if (this.thirdChoiceButton != null) {
            String str4 = timeFormatter.formatTime(getDefaultHour(2, ritualType), getDefaultMinute(2, ritualType) , true);
            this.thirdChoiceButton.setText(str4);
            this.thirdChoiceButton.setTextOn(str4);
            this.thirdChoiceButton.setTextOff(str4);
            this.thirdChoiceButton.setOnCheckedChangeListener(this.choiceListener);
        }
        this.customChoiceButton = (GreyableToggleButton)contentView.findViewById(R.id.alarmCustomChoiceButton);
        // The custom button gets no label here; it gets one only once the time picker has been
        // opened.
        if (this.customChoiceButton != null) {
            this.customChoiceButton.setOnCheckedChangeListener(this.choiceListener);
            // Both the custom button and its image open the time picker.
            this.customChoiceButton.setOnClickListener(this.timePickerClickListener);
        }
        this.customChoiceImage = (ImageView)contentView.findViewById(R.id.alarmCustomChoiceImage);
        if (this.customChoiceImage != null) {
            this.customChoiceImage.setOnClickListener(this.timePickerClickListener);
        }

        this.setView(contentView);
        // The dialog is its own button listener; -1 and -2 are the positive and negative indices
        // that onClick checks.
        this.setButton(-1, this.getContext().getString(R.string.dialog_accept_goal_accept_challenge), this);
        this.setButton(-2, this.getContext().getString(R.string.cancel), this);

        this.setOnShowListener(new GoalAcceptShowListener(this, 0));
    }

    // Keeps only one time choice checked at a time
    private final GreyableToggleButton.OnCheckedChangeListener choiceListener = new GreyableToggleButton.OnCheckedChangeListener(){
        @Override
        public final void onCheckedChanged(GreyableToggleButton view, boolean isChecked) {
            // Unchecking the other buttons below fires this listener again with isChecked false,
            // which returns here, so the cascade stops after one level.
            if (!isChecked) {
                return;
            }
            int id = view.getId();
            switch (id) {
                case R.id.alarmSecondChoiceButton:
                    firstChoiceButton.setChecked(false);
                    thirdChoiceButton.setChecked(false);
                    customChoiceButton.setChecked(false);
                    // For AFTERNOON this sets hour 12, minute 30.
                    hour = getDefaultHour(1, ritualType);
                    minute = getDefaultMinute(1, ritualType);
                    break;
                case R.id.alarmFirstChoiceButton:
                    secondChoiceButton.setChecked(false);
                    thirdChoiceButton.setChecked(false);
                    customChoiceButton.setChecked(false);
                    hour = getDefaultHour(0, ritualType);
                    minute = getDefaultMinute(0, ritualType);
                    break;
                case R.id.alarmThirdChoiceButton:
                    firstChoiceButton.setChecked(false);
                    secondChoiceButton.setChecked(false);
                    customChoiceButton.setChecked(false);
                    hour = getDefaultHour(2, ritualType);
                    minute = getDefaultMinute(2, ritualType);
                    break;
                // Custom leaves hour and minute alone; they change only when the picker reports
                // through onTimeSet.
                case R.id.alarmCustomChoiceButton:
                    firstChoiceButton.setChecked(false);
                    secondChoiceButton.setChecked(false);
                    thirdChoiceButton.setChecked(false);
                    break;
            }
        }
    };

    // Falls back to the current hour when there is no preset
    public static int getDefaultHour(int choiceIndex, RitualType ritualType) {
        // For example, (MORNING, 1) finds (8, 0) and returns 8, while an index above 2 or a ritual
        // type without presets takes the hour from Clock2.now().
        Pair<RitualType, Integer> key = Pair.create(ritualType, choiceIndex);
        Pair<Integer, Integer> time = PRESET_TIMES.get(key);
        if (time != null) {
            return time.first;
        } else {
            return Clock2.now().getHourOfDay();
        }
    }

    // Falls back to the current minute when there is no preset
    public static int getDefaultMinute(int choiceIndex, RitualType ritualType) {
        // (EVENING, 2) returns 0; with no preset the minute comes from its own Clock2.now() call.
        Pair<RitualType, Integer> key = Pair.create(ritualType, choiceIndex);
        Pair<Integer, Integer> time = PRESET_TIMES.get(key);
        if (time != null) {
            return time.second;
        } else {
            return Clock2.now().getMinuteOfHour();
        }
    }

    /**
     * Like choiceListener, this is an instance field initializer, which Java runs before the
     * constructor body, so both are set when the constructor registers them. It seeds a
     * TimePickerDialog with the current hour, minute and the formatter's 24-hour setting, writing
     * each to the picker and, when present, its layout.
     */
    private final View.OnClickListener timePickerClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            Context context = GoalAcceptDialog.this.getContext();
            int currentHour = hour;
            int currentMinute = minute;
            boolean is24Hour = timeFormatter.is24HourFormat();
            TimePickerDialog timePickerDialog = new TimePickerDialog(context);
            timePickerDialog.is24Hour = is24Hour;
            TimePickerLayout timePickerLayout = timePickerDialog.timePickerLayout;
            if (timePickerLayout != null) {
                timePickerLayout.set24Hour(is24Hour);
            }
            timePickerDialog.minute = currentMinute;
            if (timePickerLayout != null) {
                timePickerLayout.setMinute(currentMinute);
            }
            timePickerDialog.hour = currentHour;
            if (timePickerLayout != null) {
                timePickerLayout.setHour(currentHour);
            }
            timePickerDialog.callback = null;
            // Registering this dialog as the listener routes the picked time to onTimeSet, and
            // callback is cleared.
            timePickerDialog.listener = GoalAcceptDialog.this;
            // show() does not wait for the user, so the lines below still see the old hour and
            // minute.
            timePickerDialog.show();
            // On first use the image is swapped for the custom button, which is then checked so
            // that choiceListener unchecks the three presets.
            if (customChoiceImage != null && customChoiceImage.getVisibility() == View.VISIBLE) {
                customChoiceImage.setVisibility(View.GONE);
                customChoiceButton.setVisibility(View.VISIBLE);
                customChoiceButton.setChecked(true);
            }
            if (customChoiceButton != null) {
                // Until onTimeSet runs, this label shows the previously chosen time, such as 7:30
                // when the first MORNING preset was active.
                String str5 = timeFormatter.formatTime(hour, minute, true);
                customChoiceButton.setText(str5);
                customChoiceButton.setTextOn(str5);
            }
        }
    };

    @Override
    public final void onTimeSet(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
        // The custom label now follows the picked time, replacing the earlier one set when the
        // picker was opened.
        if (this.customChoiceButton != null) {
            String str5 = this.timeFormatter.formatTime(hour, minute, true);
            this.customChoiceButton.setText(str5);
            this.customChoiceButton.setTextOn(str5);
        }
    }

    /**
     * Cancelling the picker keeps hour, minute and the custom label as they were.
     */
    @Override
    public final void onTimeCancel() {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Accept dismisses first, then passes R.id.shareButton as the which value to
        // confirmListener; Cancel only dismisses.
        if (which == -1) {
            this.dismiss();
            if (this.confirmListener != null) {
                this.confirmListener.onClick(this, R.id.shareButton);
            }
        } else if (which == -2) {
            this.dismiss();
        }

    }
}
