/*
 * Lists a ritual's habits for one date, each with a done toggle, and can put an alarm header row
 * at position 0. With the header on, every habit position shifts by one, and getCount, getItem and
 * getView all apply that offset. Habit rows are bound through ButterknifeViewHolder, which carries
 * the callbacks the row listeners need. The header row only forwards its click to onAlarmClick.
 * The constructor also derives filteredHabits once from habitItems and selectedUids, and selected
 * rows pass that list to their goal label listener.
 */
package co.sylavik.app.ui.screen.ritualdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.b2_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.AnimatedCheckBox;
import co.sylavik.app.ui.views.foreground.ForegroundRelativeLayout;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.util.Action;
import co.sylavik.shared.util.BiMapper;
import co.sylavik.shared.util.HabitConsumer;
import co.sylavik.shared.util.ImmutablePair;

import com.squareup.picasso.Picasso;

import compat.ContextCompatHelper;

import app.ui.tabs.ListContainsPredicate;

import java.util.List;
import java.util.stream.Collectors;

import app.listeners2.MappingFunction;

import org.joda.time.DateTime;

import app.ui.shared.ColorUtils;

public final class UserHabitDetailAdapter extends BaseAdapter {

    /**
     * Besides the bound views, holds the Picasso instance and the callbacks that are handed on to
     * the row's listeners.
     */
    public static class ButterknifeViewHolder {
        @BindView
        ForegroundRelativeLayout rowView;
        @BindView
        TextView habitTitle;
        @BindView
        TextView completionTime;
        @BindView
        ImageView habitIconImageView;
        @BindView
        AnimatedCheckBox doneToggle;
        @BindView
        TextView habitGoalLabel;
        
        public final Picasso mPicasso;
        public final BiMapper<UserHabit, DateTime> completionTimes;
        public final BiMapper<UserHabit, DateTime> reminderTimes;
        public final HabitConsumer<UserHabit> mHabitCallback;
        public final BiMapper<SkillLevel, List<UserHabit>> ritualHabits;

        public ButterknifeViewHolder(final Picasso picasso, final BiMapper<UserHabit, DateTime> completionTimes, final BiMapper<UserHabit, DateTime> reminderTimes, final HabitConsumer<UserHabit> habitCallback, BiMapper<SkillLevel, List<UserHabit>> ritualHabits) {
            mPicasso = picasso;
            this.completionTimes = completionTimes;
            this.reminderTimes = reminderTimes;
            this.mHabitCallback = habitCallback;
            this.ritualHabits = ritualHabits;
        }
    }

    public static class EnableAlarmViewHolder {
        public final Action onAlarmClick;

        public EnableAlarmViewHolder(final Action onAlarmClick) {
            this.onAlarmClick = onAlarmClick;
        }

        /**
         * A click on the header forwards to the Action given at construction.
         */
        @OnClick
        public void changeAlarmTime() {
            onAlarmClick.invoke();
        }
    }

    public final List<String> selectedUids;
    public final Picasso picasso;
    public final List<UserHabit> filteredHabits;
    public final DateTime date;
    public final boolean clickable;
    public final boolean hasAlarmHeader; // add header to enable alarm

    /**
     * Unlike the other fields this one is not final; getCount, getItem and getView read it on each
     * call.
     */
    public List<ImmutablePair<UserHabit, Boolean>> habitItems;
    public final BiMapper<UserHabit, DateTime> completionTimes;
    public final BiMapper<UserHabit, DateTime> reminderTimes;
    public final HabitConsumer<UserHabit> habitCallback;
    public final Action onAlarmClick;
    public final BiMapper<SkillLevel, List<UserHabit>> ritualHabitsProvider;
    public final SkillLevel ritual;

    public UserHabitDetailAdapter(final Picasso picasso, final SkillLevel ritual, final List<String> selectedUids, final List<ImmutablePair<UserHabit, Boolean>> habitItems, final DateTime date, final boolean clickable, final boolean hasAlarmHeader, final BiMapper<UserHabit, DateTime> completionTimes, final BiMapper<UserHabit, DateTime> reminderTimes, final HabitConsumer<UserHabit> habitCallback, BiMapper<SkillLevel, List<UserHabit>> ritualHabitsProvider, Action onAlarmClick) {
        this.picasso = picasso;
        this.ritual = ritual;
        this.selectedUids = selectedUids;
        this.habitItems = habitItems;
        // Built once here by mapping each pair and filtering with selectedUids, so assigning a new
        // list to habitItems later leaves it unchanged.
        this.filteredHabits = (List<UserHabit>) habitItems.stream().map(new MappingFunction(0)).filter(new ListContainsPredicate(selectedUids, 1)).collect(Collectors.toList());
        this.date = date;
        this.clickable = clickable;
        this.hasAlarmHeader = hasAlarmHeader;
        this.completionTimes = completionTimes;
        this.reminderTimes = reminderTimes;
        this.habitCallback = habitCallback;
        this.ritualHabitsProvider = ritualHabitsProvider;
        this.onAlarmClick = onAlarmClick;
    }

    @Override
    public final int getCount() {
        // One extra slot for the header: 4 habits with the header give a count of 5.
        return hasAlarmHeader ? habitItems.size() + 1 : habitItems.size();
    }

    @Override
    public final Object getItem(final int position) {
        // With the header, position 0 maps to -1 and returns null, and position 3 maps to
        // habitItems index 2.
        int index = hasAlarmHeader ? position -1 : position;
        return index != -1 ? habitItems.get(index) : null;
    }

    @Override
    public final long getItemId(final int position) {
        return 0;
    }

    @Override
    public final int getViewTypeCount() {
        // View types 1 and 2 are used, so the count must cover index 2.
        return 3;
    }

    @Override
    public final int getItemViewType(int position) {
        // alarm is always first position
        return position == 0 && hasAlarmHeader ? 2 : 1;
    }

    @Override
    public final View getView(int position, View convertView, final ViewGroup parent) {
        int viewType = getItemViewType(position);
        switch (viewType){
            case 1:
            default:
                // Every view type other than 2, including the default, renders a habit row.
                ButterknifeViewHolder habitItemHolder;
                if (convertView == null) {
                    habitItemHolder = new ButterknifeViewHolder(picasso, completionTimes, reminderTimes, habitCallback, ritualHabitsProvider);
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_userhabit_detail, parent, false);
                    ButterKnife.a(convertView, habitItemHolder);
                    convertView.setTag(habitItemHolder);
                } else {
                    habitItemHolder = (ButterknifeViewHolder) convertView.getTag();
                }
                int innerPosition = hasAlarmHeader ? position -1 : position;
                // With the header on, position 0 has type 2 and never reaches this branch, so
                // innerPosition is not -1 here.
                ImmutablePair<UserHabit, Boolean> habitDoneItem = innerPosition != -1 ? habitItems.get(innerPosition) : null;
                UserHabit habit = habitDoneItem.first;
                Boolean doneToday = habitDoneItem.second;
                String userHabitUid = habit.getHabit().getUid();
                // Membership is checked by the uid of the underlying habit, not by the UserHabit
                // itself.
                boolean selected = selectedUids.contains(userHabitUid);                
                
                habitItemHolder.habitTitle.setText(habit.getHabitName());
    
                // Both branches set the listener and the visibility because a recycled row keeps
                // whatever its previous binding left.
                if(selected) {
                    habitItemHolder.habitGoalLabel.setOnClickListener(new IndexedHabitItem(habitItemHolder, ritual, filteredHabits));
                    habitItemHolder.habitGoalLabel.setVisibility(View.VISIBLE);
                }else {
                    habitItemHolder.habitGoalLabel.setOnClickListener(null);
                    habitItemHolder.habitGoalLabel.setVisibility(View.GONE);
                }

                if (habit.isCountDownEnabled()) {
                    habitItemHolder.completionTime.setVisibility(View.VISIBLE);
                    // The countdown value is divided by 60000, so it is read as milliseconds and
                    // truncated to whole minutes: 150000 shows as 2.
                    final String completionTime = habitItemHolder.completionTime.getResources()
                            .getString(R.string.min, (habit.getCountDownValue().intValue() / (1000 * 60)));
                    habitItemHolder.completionTime.setText(completionTime);
                }
                else {
                    habitItemHolder.completionTime.setVisibility(View.GONE);
                }
                // When b2_2.v0 is false for the habit color, the icon is tinted with the parsed
                // color; otherwise any filter left by a recycled row is removed.
                if (!b2_2.v0(habit.getHabit().getColor())) {
                    habitItemHolder.habitIconImageView.setColorFilter(ColorUtils.parseColor(0, habit.getHabit().getColor()));
                } else {
                    habitItemHolder.habitIconImageView.clearColorFilter();
                }
                // Tagging the request with the view's context lets Picasso pause or cancel every
                // request for that context together.
                habitItemHolder.mPicasso.load(habit.getHabit().getIcon())
                        .noFade()
                        .resizeDimen(R.dimen.icon_size, R.dimen.icon_size)
                        .tag(habitItemHolder.habitIconImageView.getContext())
                        .into(habitItemHolder.habitIconImageView);
                habitItemHolder.doneToggle.setChecked(doneToday);
                // A new listener on each bind ties the toggle to this row's habit and the
                // adapter's date.
                habitItemHolder.doneToggle.setOnCheckedChangeListener(new HabitAction(habitItemHolder, habit, date));
                // Non-clickable rows clear both the foreground and the listener, so a recycled
                // clickable row loses them.
                if (clickable) {
                    habitItemHolder.rowView.setForeground(
                            ContextCompatHelper.getDrawable(habitItemHolder.rowView.getContext(), R.drawable.btn_flat_selector));
                    habitItemHolder.rowView.setOnClickListener(new HabitClickListener(habitItemHolder, habit));
                } else {
                    habitItemHolder.rowView.setForeground(null);
                    habitItemHolder.rowView.setOnClickListener(null);
                }
                break;

            case 2:
                // The header carries no per-row data, and recycling is per view type, so a reused
                // header view is returned as it is.
                if(convertView == null){
                    final EnableAlarmViewHolder alarmHolder = new EnableAlarmViewHolder(onAlarmClick);
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_activate_alarm, parent, false);
                    ButterKnife.a(convertView, alarmHolder);
                }
                break;
        }

        return convertView;
    }
}
