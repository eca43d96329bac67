package co.sylavik.app.ui.screen.ritualdetail;

import android.view.View;

import co.sylavik.shared.data.UserHabit;

/**
 * A tap on a clickable habit row hands its habit to the row's habit callback.
 */
public final class HabitClickListener implements View.OnClickListener {
    public final UserHabitDetailAdapter.ButterknifeViewHolder holder;
    public final UserHabit habit;

    public HabitClickListener(UserHabitDetailAdapter.ButterknifeViewHolder holder, UserHabit habit) {
        this.holder = holder;
        this.habit = habit;
    }

    @Override
    public void onClick(View v) {
        holder.mHabitCallback.invoke(habit);
    }
}
