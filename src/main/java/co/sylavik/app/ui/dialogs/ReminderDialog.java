/*
 * Offers quick reminder times in a grid and reports the chosen time, a label for it and the
 * checkbox state to a ReminderListener. onCreate builds the options relative to the time the
 * dialog was constructed. onItemClick turns the tapped option into a concrete DateTime, formats
 * its label with formatLabel, calls the listener and dismisses the dialog. The pick-a-date option
 * instead opens a DatePickerDialog limited to the coming year and leaves the result to the
 * callback given to it. labelFor maps any DateTime to a label kind, so times chosen elsewhere get
 * the same wording.
 */
package co.sylavik.app.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.b2_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import text.TextJoiner;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.pickers.datepicker.DatePickerLayout;

import datepicker.DatePickerDialog;

import java.util.ArrayList;
import java.util.List;

import app.animation.ReminderHelper;
import app.animation.StringResourceHelper;

import org.joda.time.DateTime;

import app.callbacks3.IntHelper;
import app.callbacks3.SwitchingCallback;

import app.ui.shared.DisplayUtils;

import app.time.Clock2;
import app.time.DateUtils;

public class ReminderDialog extends androidx.appcompat.app.d_2 implements AdapterView.OnItemClickListener {
    /**
     * This is captured once at construction, so the option list and the dates built on a click
     * stay relative to that instant, even if the dialog stays open past 22:00 or past midnight.
     * labelFor and formatLabel read the clock afresh instead.
     */
    public final DateTime now;

    public final ReminderHelper timeFormatter;

    /**
     * The adapter wraps this same list and onItemClick indexes it by grid position, so both always
     * agree on order.
     */
    public ArrayList<ReminderOption> options;

    /**
     * Label of the last chosen reminder; ReminderTimeCallback also writes it.
     */
    public String selectedLabel;
    public ReminderListener listener;

    @BindView(R.id.reminderDialog_gridView)
    GridView gridView;
    /**
     * Its checked state is passed as the silently argument of every onReminderSelected call.
     */
    @BindView(R.id.reminderDialog_checkbox)
    public CheckBox reminderCheckBox;

    public ReminderDialog(Context context, ReminderHelper timeFormatter) {
        super(context, 0);
        this.now = Clock2.now();
        this.timeFormatter = timeFormatter;
    }

    /**
     * Picks the label kind by comparing date with a fresh Clock.now(). The same day at 22:00 or
     * later is tonight, otherwise today. The next day at 8:00 is tomorrow morning, otherwise
     * tomorrow. Anything else is shown as a full date.
     */
    public final String labelFor(Context context, DateTime date) {
        DateTime now = Clock2.now();
        final int option;

        // With the clock at 14:00 on the 3rd: the 3rd at 22:30 gives KIND_TONIGHT, the 3rd at
        // 09:00 KIND_TODAY, the 4th at 08:00 KIND_TOMORROW_MORNING, and the 5th KIND_DATE.
        if (DateUtils.isSameDay(date, now)) {
            if (date.getHourOfDay() >= 22) {
                option = ReminderOption.KIND_TONIGHT;
            }
            else {
                option = ReminderOption.KIND_TODAY;
            }
        }
        else if (DateUtils.isSameDay(date, now.plusDays(1))) {
            // Hour and minute are checked, so tomorrow at 08:30 is labelled tomorrow.
            if (date.getHourOfDay() == 8 && date.getMinuteOfHour() == 0) {
                option = ReminderOption.KIND_TOMORROW_MORNING;
            }
            else {
                option = ReminderOption.KIND_TOMORROW;
            }
        }
        else {
            option = ReminderOption.KIND_DATE;
        }

        // KIND_NEXT_WEEK is never chosen here; such dates fall into KIND_DATE, which formatLabel
        // renders the same way.
        return formatLabel(context, option, date);
    }

    /**
     * Builds the visible label for a kind, joining its parts with ", ". The year is appended for
     * the tomorrow and date kinds when date's year differs from the current one. For example, on
     * 31 December a tomorrow-morning date of 1 January gives the tomorrow-morning text, 8:00 and
     * the new year. Any kind outside the six constants returns null.
     */
    public final String formatLabel(Context context, int option, DateTime date) {
        DateTime now = Clock2.now();

        String trimmedDate = null;

        switch (option) {
            case ReminderOption.KIND_TODAY:
                trimmedDate = TextJoiner.start(context.getString(R.string.reminder_today), ", ")
                                        .append(timeFormatter.formatTime(date.getHourOfDay(), date.getMinuteOfHour(), false))
                                        .toString();
                break;
            case ReminderOption.KIND_TONIGHT:
                trimmedDate = TextJoiner.start(context.getString(R.string.reminder_tonight), ", ")
                                        .append(timeFormatter.formatTime(date.getHourOfDay(), date.getMinuteOfHour(), false))
                                        .toString();
                break;
            // The time is fixed at 8:00 whatever date's hour is, which lets onItemClick pass
            // tomorrow with the current time of day and still get the morning label.
            case ReminderOption.KIND_TOMORROW_MORNING:
                trimmedDate = TextJoiner.start(context.getString(R.string.reminder_tomorrow_morning), ", ")
                                        .append(timeFormatter.formatTime(8, 0, false))
                                        .toString();
                if (date.getYear() != now.getYear()) {
                    trimmedDate = TextJoiner.start(trimmedDate, ", ").append(date.getYear()).toString();
                }
                break;
            case ReminderOption.KIND_TOMORROW:
                trimmedDate = TextJoiner.start(context.getString(R.string.reminder_tomorrow), ", ")
                                        .append(timeFormatter.formatTime(date.getHourOfDay(), date.getMinuteOfHour(), false))
                                        .toString();
                if (date.getYear() != now.getYear()) {
                    trimmedDate = TextJoiner.start(trimmedDate, ", ").append(date.getYear()).toString();
                }
                break;
            case ReminderOption.KIND_NEXT_WEEK:
            case ReminderOption.KIND_DATE:
                // Day name, month name and day of month, then the time; the year is added when it is not the current one
                trimmedDate = TextJoiner.start(StringResourceHelper.getDayName(context.getResources(), date.getDayOfWeek()), ", ")
                                        .append(StringResourceHelper.getMonthName(context.getResources(), date.getMonthOfYear()))
                                        .append(" ")
                                        .append(date.getDayOfMonth())
                                        .toString();
                trimmedDate = TextJoiner.start(trimmedDate, ", ")
                                        .append(timeFormatter.formatTime(date.getHourOfDay(), date.getMinuteOfHour(), false))
                                        .toString();
                if (date.getYear() != now.getYear()) {
                    trimmedDate = TextJoiner.start(trimmedDate, ", ").append(date.getYear()).toString();
                }
                break;
        }

        return trimmedDate;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reminder);
        ButterKnife.a(getWindow().getDecorView(), this);

        // This is rebuilt on every onCreate. Only the kinds handled by the cases below add an
        // entry, so the grid can hold fewer than six cells.
        this.options = new ArrayList<>();
        for (int kind : IntHelper.createKinds(6)) {
            final String title, date;
            switch (IntHelper.kindOf(kind)) {
                case 1:
                    // Tonight at 22:00 is offered only while the construction time is before
                    // 22:00, since at 22:00 or later that time has already come.
                    if (now.getHourOfDay() < 22) {
                        date = timeFormatter.formatTime(22, 0, false);
                        title = getContext().getString(R.string.reminder_tonight);
                        options.add(new ReminderOption(ReminderOption.KIND_TONIGHT, R.drawable.ic_reminder_tonight, date, title));
                    }
                    break;
                case 2:
                    // Shows tomorrow's short day name in the default locale (a null locale in
                    // Joda) with 08:00, the same time the click schedules.
                    date = TextJoiner.start(b2_2.q(now.plusDays(1).dayOfWeek().getAsShortText(null)), " ")
                                     .append(timeFormatter.formatTime(8, 0, false))
                                     .toString();
                    title = getContext().getString(R.string.dialog_reminder_tomorrow);
                    options.add(new ReminderOption(ReminderOption.KIND_TOMORROW_MORNING, R.drawable.ic_reminder_tomorrow, date, title));
                    break;
                case 4:
                    // withDayOfWeek(1) moves to Monday of the current week only to get Monday's
                    // short name, which matches the Monday of the following week that onItemClick
                    // schedules.
                    date = TextJoiner.start(now.withDayOfWeek(1).dayOfWeek().getAsShortText(null), " ")
                                     .append(timeFormatter.formatTime(8, 0, false))
                                     .toString();
                    title = getContext().getString(R.string.dialog_reminder_next_week);
                    options.add(new ReminderOption(ReminderOption.KIND_NEXT_WEEK, R.drawable.ic_reminder_next_week, date, title));
                    break;
                case 5:
                    // A null dateText leaves the date for the picker to supply; getView decides
                    // the date line's visibility from dateText.
                    date = null;
                    title = getContext().getString(R.string.dialog_reminder_other);
                    options.add(new ReminderOption(ReminderOption.KIND_DATE, R.drawable.ic_reminder_pick_new, date, title));
                    break;
            }
        }

        ReminderAdapter adapter = new ReminderAdapter(options);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The size is set once the dialog is showing and its window exists: the width is
                // fixed at 320 dp, while the height follows the content.
                getWindow().setLayout(DisplayUtils.dp(320), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // i is the grid position, which equals the index in options because the adapter wraps that
        // same list.
        ReminderOption option = options.get(i);
        switch (IntHelper.kindOf(option.kind)) {
            case 1:
                // Today at 22:00:00.000, built from now's date in the default time zone.
                DateTime date = new DateTime(now.getYear(), now.getMonthOfYear(), now.getDayOfMonth(), 22, 0, 0, 0);
                selectedLabel = formatLabel(getContext(), ReminderOption.KIND_TONIGHT, date);
                if (listener != null) {
                    listener.onReminderSelected(date, reminderCheckBox.isChecked(), selectedLabel);
                }
                dismiss();
                break;
            case 2:
                DateTime tomorrow = now.plusDays(1);
                DateTime morning = new DateTime(tomorrow.getYear(), tomorrow.getMonthOfYear(), tomorrow.getDayOfMonth(), 8, 0, 0, 0);
                // The label is built from tomorrow, which keeps the current time of day, but
                // KIND_TOMORROW_MORNING formats a fixed 8:00, so the label matches morning.
                selectedLabel = formatLabel(getContext(), ReminderOption.KIND_TOMORROW_MORNING, tomorrow);
                if (listener != null) {
                    listener.onReminderSelected(morning, reminderCheckBox.isChecked(), selectedLabel);
                }
                dismiss();
                break;
            case 4:
                // From Wednesday the 10th, plusWeeks gives Wednesday the 17th and withDayOfWeek(1)
                // gives Monday the 15th. From Sunday the 14th, it gives Sunday the 21st, then
                // Monday the 15th, because Joda weeks start on Monday.
                DateTime nextWeek = now.plusWeeks(1).withDayOfWeek(1);
                DateTime nextWeekDate = new DateTime(nextWeek.getYear(), nextWeek.getMonthOfYear(), nextWeek.getDayOfMonth(), 8, 0, 0, 0);
                selectedLabel = formatLabel(getContext(), ReminderOption.KIND_NEXT_WEEK, nextWeekDate);

                if (listener != null) {
                    listener.onReminderSelected(nextWeekDate, reminderCheckBox.isChecked(), selectedLabel);
                }
                dismiss();
                break;
            case 5:
                // This branch neither calls listener nor dismisses the dialog; the picked date
                // goes to callback.
                int year = now.getYear();
                int month = now.getMonthOfYear();
                int day = now.getDayOfMonth();
                Context context = getContext();
                // The picker fields take month - 1, so March (3) becomes 2; the end of the range
                // is the same day and month one year later.
                int monthIndex = month - 1;
                int endYear = year + 1;
                SwitchingCallback callback = new SwitchingCallback(this, 10);
                DatePickerDialog picker = new DatePickerDialog(context);
                // Selectable range: from today up to the same day next year
                picker.startDay = day;
                picker.startMonth = monthIndex;
                picker.startYear = year;
                picker.endDay = day;
                picker.endMonth = monthIndex;
                picker.endYear = endYear;
                DatePickerLayout layout = picker.datePickerLayout;
                // The range is pushed into the layout only when the picker has one; the fields
                // above are set either way.
                if (layout != null && day != -1 && monthIndex != -1 && year != -1 && day != -1 && monthIndex != -1
                        && endYear != -1) {
                    layout.setDateRange(day, monthIndex, year, day, monthIndex, endYear);
                }
                picker.rangeStartMillis = -1L;
                picker.rangeEndMillis = -1L;
                picker.selectedDay = day;
                picker.selectedMonth = monthIndex;
                picker.selectedYear = year;
                if (layout != null && day != -1 && monthIndex != -1 && year != -1) {
                    layout.datePickerView.setDate(day, monthIndex, year);
                }
                picker.selectedMillis = -1L;
                // Only the single-date listener is set, so the picker reports one date to callback
                // and no range.
                picker.dateRangeSetListener = null;
                picker.dateSetListener = callback;
                picker.show();
                break;
        }
    }

    /**
     * An immutable grid entry: kind is one of the KIND_ constants that formatLabel also takes,
     * with the drawable, optional date text and title that getView shows.
     */
    public static final class ReminderOption {

        public static final int KIND_TODAY            = 1;
        public static final int KIND_TONIGHT          = 2;
        public static final int KIND_TOMORROW_MORNING = 3;
        public static final int KIND_TOMORROW         = 4;
        public static final int KIND_NEXT_WEEK        = 5;
        public static final int KIND_DATE             = 6;

        public final int    kind;
        public final int    iconRes;
        public final String dateText;
        public final String titleText;

        public ReminderOption(int kind, int iconRes, String dateText, String titleText) {
            this.kind = kind;
            this.iconRes = iconRes;
            this.dateText = dateText;
            this.titleText = titleText;
        }
    }

    public interface ReminderListener {
        /**
         * date is the chosen time, silently carries the checkbox state, and label is the text from
         * formatLabel or labelFor, also stored in selectedLabel.
         */
        void onReminderSelected(DateTime date, boolean silently, String label);
    }

    /**
     * Holds a row's views and is stored as that row's tag, so recycled rows skip the lookups.
     */
    public static class ReminderViewHolder {
        public final View rowView;

        @BindView(R.id.row_reminder_date)
        TextView  dateTextView;
        @BindView(R.id.row_reminder_title)
        TextView  titleTextView;
        @BindView(R.id.row_reminder_icon)
        ImageView iconImageView;


        public ReminderViewHolder(View rowView) {
            this.rowView = rowView;
            ButterKnife.a(rowView, this);
        }
    }

    public static final class ReminderAdapter extends BaseAdapter {
        public final List<ReminderOption> items;

        public ReminderAdapter(List<ReminderOption> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every item reports id 0; click handling relies on the position instead.
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            final ReminderViewHolder viewHolder;
            final View view;
            // A row is inflated only when no recycled view is given; otherwise its stored holder
            // is reused.
            if (convertView == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reminder_element, parent, false);
                viewHolder = new ReminderViewHolder(view);
                view.setTag(viewHolder);
            }
            else {
                view = convertView;
                viewHolder = (ReminderViewHolder) convertView.getTag();
            }
            ReminderOption reminderOption = items.get(i);

            viewHolder.titleTextView.setText(reminderOption.titleText);
            String dateText = reminderOption.dateText;
            // Visibility is set in both branches because a recycled row may come from an option
            // with different date text.
            if (!b2_2.v0(dateText)) {
                viewHolder.dateTextView.setText(dateText);
                viewHolder.dateTextView.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.dateTextView.setVisibility(View.GONE);
            }

            viewHolder.iconImageView.setImageResource(reminderOption.iconRes);

            return view;
        }
    }

}
