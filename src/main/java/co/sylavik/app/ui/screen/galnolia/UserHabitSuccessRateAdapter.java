/*
 * Feeds a list view with habits and their success rates, highest rate first. The constructor sorts
 * the given list of habit/rate pairs in place with SuccessRateComparator. getView then binds each
 * pair to a recycled or newly inflated row: the title, the percentage text, an icon loaded through
 * Picasso, and a progress bar whose color comes from one of four rate bands. Each row's holder is
 * kept as the view's tag, so recycled rows skip inflation and binding.
 */
package co.sylavik.app.ui.screen.galnolia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.ProgressBar;
import co.sylavik.app.ui.views.TintableImageView;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.util.ImmutablePair;

import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class UserHabitSuccessRateAdapter extends BaseAdapter {

    public static final class SuccessRateComparator implements Comparator<ImmutablePair<UserHabit, Integer>> {
        /**
         * Negating Integer.compare reverses natural order: for rates 80 and 40 the compare gives
         * 1, times -1 is -1, so 80 sorts before 40. A null rate would throw NullPointerException
         * on unboxing.
         */
        @Override
        public final int compare(ImmutablePair<UserHabit, Integer> lhs, ImmutablePair<UserHabit, Integer> rhs) {
            // We want to sort in descending order
            return Integer.compare(lhs.second, rhs.second) * -1;
        }
    }

    public static class ButterknifeViewHolder {
        @BindView
        TintableImageView habitIconImageView;
        @BindView
        TextView habitProgressTextView;
        @BindView
        ProgressBar habitSuccessBar;
        @BindView
        TextView habitTitle;

        public final Picasso picasso;

        public ButterknifeViewHolder(final Picasso picasso) {
            this.picasso = picasso;
        }

    }

    public final Context context;
    public final List<ImmutablePair<UserHabit, Integer>> habits;
    public final Picasso picasso;

    public UserHabitSuccessRateAdapter(final FragmentActivity context, final Picasso picasso, final List<ImmutablePair<UserHabit, Integer>> habits) {
        this.picasso = picasso;
        this.context = context;
        this.habits = habits;

        // Sorts the caller's list itself, not a copy, so the caller sees the new order as well.
        Collections.sort(habits, new SuccessRateComparator());
    }

    @Override
    public final int getCount() {
        return habits.size();
    }

    @Override
    public final Object getItem(final int position) {
        return habits.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        return 0;
    }

    @Override
    public final View getView(final int position, View convertView,
                        final ViewGroup parent) {
        ButterknifeViewHolder holder;
        if (convertView == null) {
            holder = new ButterknifeViewHolder(picasso);
            convertView = LayoutInflater.from(context).inflate(R.layout.row_success_rate_habit, parent, false);
            ButterKnife.a(convertView, holder);
            // Storing the holder as the tag lets the else branch below get it back from a recycled
            // view without binding again.
            convertView.setTag(holder);
        } else {
            holder = (ButterknifeViewHolder) convertView.getTag();
        }

        final ImmutablePair<UserHabit, Integer> habitItem = habits.get(position);
        final UserHabit habit = habitItem.first;
        final Integer successRate = habitItem.second;

        holder.habitTitle.setText(habit.getHabitName());
        // %d prints the rate and %% a literal percent sign, so a rate of 75 shows as 75%.
        holder.habitProgressTextView.setText(String.format("%d%%", successRate));
        holder.picasso.load(habit.getHabit().getIcon())
                .noFade()
                .into(holder.habitIconImageView);
        holder.habitSuccessBar.setProgress(successRate);

        // set bar color depending of success rate
        final int barColor;
        final Context context = holder.habitSuccessBar.getContext();
        // Bands: below 35 is level 1, 35 to 60 level 2, 61 to 99 level 3, and 100 or more level 4.
        // For example 60 gives level 2 and 61 gives level 3.
        if (successRate < 35) {
            barColor = context.getResources().getColor(R.color.StatSuccessRateLevel1);
        } else if (successRate > 34 && successRate < 61) {
            barColor = context.getResources().getColor(R.color.StatSuccessRateLevel2);
        } else if (successRate > 60 && successRate < 100) {
            barColor = context.getResources().getColor(R.color.StatSuccessRateLevel3);
        } else {
            barColor = context.getResources().getColor(R.color.StatSuccessRateLevel4);
        }
        holder.habitSuccessBar.setReachedBarColor(barColor);

        return convertView;
    }
}
