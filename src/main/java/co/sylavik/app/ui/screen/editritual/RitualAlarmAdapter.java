/*
 * Adapts the fragment's alarm list to rows, each with a time button, seven day toggles and a
 * remove button. The list object is shared with its owner, so the owner's changes appear after
 * notifyDataSetChanged. Rows are recycled through a ButterknifeViewHolder kept in the view's tag.
 * Each bind points the holder at the row's current alarm, sets the toggles from the alarm's days
 * mask with change callbacks muted, and wires the buttons. A day toggle rebuilds the mask and
 * reports it through OnAlarmChangedListener; a remove tap reports through OnAlarmRemoveListener.
 */
package co.sylavik.app.ui.screen.editritual;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import app.animation.ReminderHelper;
import app.animation.StringResourceHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.WeekButton;
import co.sylavik.shared.data.Alarm;

import java.util.ArrayList;

import timepicker.TimePickerDialog;

public final class RitualAlarmAdapter extends BaseAdapter {

    /**
     * The caller's own list, so getCount and getItem always read its current contents.
     */
    public final ArrayList<Alarm> alarms;
    public final OnAlarmChangedListener changeListener;
    public final OnAlarmRemoveListener removeListener;
    public final ReminderHelper timeFormatter;

    /**
     * Receives the row's own alarm object after its days, enabled flag and time have been
     * rewritten.
     */
    public interface OnAlarmChangedListener {
        void onAlarmChanged(Alarm alarm);
    }

    public interface OnAlarmRemoveListener {
        void onAlarmRemoved(Alarm alarm);
    }

    public RitualAlarmAdapter(ArrayList<Alarm> alarms, OnAlarmChangedListener changeListener, OnAlarmRemoveListener removeListener, ReminderHelper formatHelper) {
        this.alarms = alarms;
        this.changeListener = changeListener;
        this.removeListener = removeListener;
        this.timeFormatter = formatHelper;
    }

    @Override
    public int getCount() {
        return alarms.size();
    }

    @Override
    public Object getItem(int i) {
        return alarms.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an alarm's id changes when an earlier alarm is
        // removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ButterknifeViewHolder holder;
        View view;
        if (convertView == null) {
            // Unable to reuse a previously-inflated view. Inflate a new one.
            holder = new ButterknifeViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_alarm, parent, false);
            ButterKnife.a(view, holder);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ButterknifeViewHolder) view.getTag();
        }

        Alarm item = alarms.get(position);
        // The remove button shows only when there are at least two alarms, so a sole alarm cannot
        // be removed from its row. INVISIBLE, unlike GONE, keeps its space in the layout.
        boolean showRemove = getCount() > 1;
        // Set before anything else is bound. The click lambdas read holder.alarm when tapped, so a
        // recycled row acts on the alarm it shows now.
        holder.alarm = item;
        // Each day takes one hex digit of the days mask
        int days = item.getDays();
        // On a recycled row the holder is already the toggles' listener, so this flag is what
        // stops these setChecked calls from writing back to the alarm. For example, a mask of
        // 0x1000001 checks only day1 and day7.
        holder.binding = true;
        holder.day1.setChecked((0x1 & days) != 0);
        holder.day2.setChecked((0x10 & days) != 0);
        holder.day3.setChecked((0x100 & days) != 0);
        holder.day4.setChecked((0x1000 & days) != 0);
        holder.day5.setChecked((0x10000 & days) != 0);
        holder.day6.setChecked((0x100000 & days) != 0);
        holder.day7.setChecked((0x1000000 & days) != 0);
        holder.binding = false;

        // Day numbers 1 to 7 match day1 to day7. This call also registers the holder as each
        // toggle's listener; on a new row that happens only after the checks above.
        holder.setDayLabel(StringResourceHelper.getShortDayName(holder.day1.getResources(), 1), holder.day1);
        holder.setDayLabel(StringResourceHelper.getShortDayName(holder.day2.getResources(), 2), holder.day2);
        holder.setDayLabel(StringResourceHelper.getShortDayName(holder.day3.getResources(), 3), holder.day3);
        holder.setDayLabel(StringResourceHelper.getShortDayName(holder.day4.getResources(), 4), holder.day4);
        holder.setDayLabel(StringResourceHelper.getShortDayName(holder.day5.getResources(), 5), holder.day5);
        holder.setDayLabel(StringResourceHelper.getShortDayName(holder.day6.getResources(), 6), holder.day6);
        holder.setDayLabel(StringResourceHelper.getShortDayName(holder.day7.getResources(), 7), holder.day7);

        final java.lang.String timer = timeFormatter.formatTime(item.getHour(), item.getMinute(), false);
        holder.alarmTimeButton.setText(timer);
        // The picker opens on the alarm's time; RitualAlarmTimeSetListener stores the time picked.
        holder.alarmTimeButton.setOnClickListener(v -> {
            boolean is24Hour = timeFormatter.is24HourFormat();
            TimePickerDialog picker = new TimePickerDialog(v.getContext());
            picker.is24Hour = is24Hour;
            picker.hour = holder.alarm.getHour();
            picker.minute = holder.alarm.getMinute();
            picker.timePickerLayout.set24Hour(is24Hour);
            // From the alarm, not picker.hour/minute: each set tells the picker's listener, which
            // rewrites both fields from the clock.
            picker.timePickerLayout.setHour(holder.alarm.getHour());
            picker.timePickerLayout.setMinute(holder.alarm.getMinute());
            picker.callback = new RitualAlarmTimeSetListener(holder, holder.alarm);
            picker.show();
        });

        if (showRemove) {
            holder.alarmRemoveButton.setVisibility(View.VISIBLE);
            holder.alarmRemoveButton.setOnClickListener(v -> removeListener.onAlarmRemoved(holder.alarm));
        } else {
            holder.alarmRemoveButton.setVisibility(View.INVISIBLE);
        }

        return view;
    }
    /**
     * Holds one row's bound views and its current alarm, and listens to that row's seven day
     * toggles.
     */
    public class ButterknifeViewHolder implements CompoundButton.OnCheckedChangeListener {

        public final RitualAlarmAdapter adapter = RitualAlarmAdapter.this;
        public Alarm alarm;
        /**
         * True only while getView sets the toggles.
         */
        boolean binding;

        @BindView(R.id.alarmTimeButton)
        Button alarmTimeButton;
        @BindView(R.id.alarmRemoveButton)
        ImageButton alarmRemoveButton;

        @BindView(R.id.day1)
        WeekButton day1;
        @BindView(R.id.day2)
        WeekButton day2;
        @BindView(R.id.day3)
        WeekButton day3;
        @BindView(R.id.day4)
        WeekButton day4;
        @BindView(R.id.day5)
        WeekButton day5;
        @BindView(R.id.day6)
        WeekButton day6;
        @BindView(R.id.day7)
        WeekButton day7;


        public ButterknifeViewHolder(){

        }

        /**
         * One upper-cased label serves as the text, the on text and the off text, so the label
         * stays the same in both states. toUpperCase without a locale follows the default locale.
         */
        public void setDayLabel(String shortDayName, WeekButton button){
            shortDayName = shortDayName.toUpperCase();
            button.setText(shortDayName);
            button.setTextOn(shortDayName);
            button.setTextOff(shortDayName);
            button.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Rebuilds the whole mask from all seven buttons, not only the toggled one. For
            // example, day2 and day4 checked gives 0x1010.
            // Checks set while a row is being bound are not user changes.
            if (binding) {
                return;
            }
            int days = day1.isChecked() ? 0x1 : 0;
            days |= day2.isChecked() ? 0x10 : 0;
            days |= day3.isChecked() ? 0x100 : 0;
            days |= day4.isChecked() ? 0x1000 : 0;
            days |= day5.isChecked() ? 0x10000 : 0;
            days |= day6.isChecked() ? 0x100000 : 0;
            days |= day7.isChecked() ? 0x1000000 : 0;

            // The alarm is switched on whenever a day is toggled, even if every day ends up
            // unchecked and the mask is 0. setTime then gets the unchanged hour and minute with
            // the new mask, and the same object goes to the listener, which EditRitualFragment
            // passes to presenter.updateItem.
            alarm.set(Alarm.DAYS, days);
            alarm.set(Alarm.ENABLED, true);
            alarm.setTime(alarm.getHour(), alarm.getMinute(), alarm.getDays());
            changeListener.onAlarmChanged(alarm);
        }
    }


}
