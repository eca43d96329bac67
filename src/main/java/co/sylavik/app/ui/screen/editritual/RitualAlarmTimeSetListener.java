/*
 * Applies a time picked in the dialog to one alarm, then refreshes the row's time button and
 * reports the change to the adapter.
 */
package co.sylavik.app.ui.screen.editritual;

import co.sylavik.shared.data.Alarm;

import timepicker.TimePickerDialog;

public final class RitualAlarmTimeSetListener extends TimePickerDialog.Callback {
    public final Alarm alarm;
    public final RitualAlarmAdapter.ButterknifeViewHolder holder;

    public RitualAlarmTimeSetListener(RitualAlarmAdapter.ButterknifeViewHolder butterknifeViewHolder, Alarm alarm2) {
        this.holder = butterknifeViewHolder;
        this.alarm = alarm2;
    }

    @Override
    public final void onTimeSet(int i, int i2) {
        // Picking a time also enables the alarm, and setTime is given the alarm's current days so
        // they stay as they were.
        this.alarm.set(Alarm.ENABLED, Boolean.TRUE);
        this.alarm.setTime(i, i2, this.alarm.getDays());
        this.holder.alarmTimeButton.setText(this.holder.adapter.timeFormatter.formatTime(this.alarm.getHour().intValue(), this.alarm.getMinute().intValue(), false));
        this.holder.adapter.changeListener.onAlarmChanged(this.alarm);
    }
}
