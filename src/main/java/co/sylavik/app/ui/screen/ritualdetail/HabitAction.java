package co.sylavik.app.ui.screen.ritualdetail;

import android.widget.CompoundButton;

import co.sylavik.shared.data.UserHabit;

import org.joda.time.DateTime;

/**
 * A habit row's done toggle: checking it hands the habit and the row's day to the row's completion
 * callback, unchecking it to the uncheck callback.
 */
public final class HabitAction implements CompoundButton.OnCheckedChangeListener {
    public final UserHabitDetailAdapter.ButterknifeViewHolder holder;
    public final UserHabit habit;
    public final DateTime date;

    public HabitAction(UserHabitDetailAdapter.ButterknifeViewHolder holder, UserHabit habit, DateTime date) {
        this.holder = holder;
        this.habit = habit;
        this.date = date;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            holder.completionTimes.invoke(habit, date);
        } else {
            holder.reminderTimes.invoke(habit, date);
        }
    }
}
