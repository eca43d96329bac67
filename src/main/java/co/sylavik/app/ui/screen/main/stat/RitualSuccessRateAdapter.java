/*
 * Shows each ritual's success rate as a titled progress bar whose colour marks the rate's band.
 * The list passed in is both the ArrayAdapter's backing list and the items that getView reads. It
 * is sorted with RitualSuccessRateComparator once on construction and again before each redraw.
 * The caller refills the list in place and calls notifyDataSetChanged, and the order holds without
 * the caller sorting.
 */
package co.sylavik.app.ui.screen.main.stat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.ProgressBar;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.util.ImmutablePair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RitualSuccessRateAdapter extends ArrayAdapter<ImmutablePair<Ritual, Float>> {

    public final LayoutInflater inflater;
    public final List<ImmutablePair<Ritual,Float>> items;
    public final RitualSuccessRateComparator comparator;

    public RitualSuccessRateAdapter(FragmentActivity downloader, ArrayList items) {
        super(downloader, R.layout.row_success_rate, items);
        this.inflater = LayoutInflater.from(downloader);
        this.items = items;
        this.comparator = new RitualSuccessRateComparator();
        Collections.sort(this.items,this.comparator);
    }

    public static class ButterknifeViewHolder {
        @BindView
        TextView ritualTitle;
        @BindView
        ProgressBar ritualSuccessBar;
    }

    @Override
    public View getView(int position, View requestedView, ViewGroup parent) {
        ButterknifeViewHolder holder;
        if (requestedView == null) {
            holder = new ButterknifeViewHolder();
            View view = inflater.inflate(R.layout.row_success_rate, parent, false);
            ButterKnife.a(view, holder);
            view.setTag(holder);
            requestedView = view;
        } else {
            holder = (ButterknifeViewHolder) requestedView.getTag();
        }

        final ImmutablePair<Ritual,Float> pair = items.get(position);
        final Ritual ritual = pair.first;
        holder.ritualTitle.setText(ritual.getName());
        // Rounds the rate to a whole percent; a null rate throws NullPointerException on unboxing.
        final Integer percent = Math.round(pair.second);
        holder.ritualSuccessBar.setProgress(percent);
        Context context = holder.ritualSuccessBar.getContext();
        // Bands after rounding are: below 35 is level 1, 35 to 60 is level 2, 61 to 99 is level 3,
        // and 100 or more is level 4. For example, 60.4 rounds to 60 (level 2) and 99.5 rounds to
        // 100 (level 4).
        int color = ((percent) < 35) ? context.getResources().getColor(R.color.StatSuccessRateLevel1) :
            (percent > 34 && percent < 61) ? context.getResources().getColor(R.color.StatSuccessRateLevel2) :
                (percent > 60 && percent < 100) ? context.getResources().getColor(R.color.StatSuccessRateLevel3) :
                    context.getResources().getColor(R.color.StatSuccessRateLevel4);
        holder.ritualSuccessBar.setReachedBarColor(color);

        return requestedView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Sorts before notifying so that the redraw reads the list in comparator order.
        Collections.sort(items, comparator);
        super.notifyDataSetChanged();
    }
}
