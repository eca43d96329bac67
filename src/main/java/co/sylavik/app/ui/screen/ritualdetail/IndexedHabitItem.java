package co.sylavik.app.ui.screen.ritualdetail;

import android.view.View;

import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserHabit;

import java.util.List;

/**
 * A tap on a habit's goal label hands the goal and the habits that serve it to the row's goal
 * callback.
 */
public final class IndexedHabitItem implements View.OnClickListener {
    public final UserHabitDetailAdapter.ButterknifeViewHolder holder;
    public final SkillLevel skillLevel;
    public final List<UserHabit> habits;

    public IndexedHabitItem(UserHabitDetailAdapter.ButterknifeViewHolder holder, SkillLevel skillLevel, List<UserHabit> habits) {
        this.holder = holder;
        this.skillLevel = skillLevel;
        this.habits = habits;
    }

    @Override
    public void onClick(View v) {
        holder.ritualHabits.invoke(skillLevel, habits);
    }
}
