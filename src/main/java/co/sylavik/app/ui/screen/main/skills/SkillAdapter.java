/*
 * Renders skill progress snapshots as rows of a vertical path. Each row shows the skill icon,
 * title, a progress line and a glow circle, with dot connectors above and below. getView reuses a
 * view holder kept in the row's tag. It reads the snapshot at the position and, for the
 * connectors, the states of the rows just before and after it. Locked skills are drawn greyed and
 * reported as disabled through isEnabled, so the list does not treat them as clickable. items
 * starts empty, and getCount follows its current size.
 */
package co.sylavik.app.ui.screen.main.skills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.ButtonIconTinter;
import co.sylavik.app.ui.views.GlowViewCircle;
import co.sylavik.app.ui.views.GripView;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.enums.GoalState;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.dravovio.progress.DravoVioSnapshot;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.ui.shared.ColorUtils;

/**
 * Adapter for skill rows. Every element of items is cast to DravoVioSnapshot, and locked skills
 * are rows the user can't select.
 */
public final class SkillAdapter extends BaseAdapter {
    /**
     * Image loader handed to every view holder; each row's icon is loaded through the holder's
     * copy of this reference.
     */
    public final Picasso picasso;

    public final Context context;
    /**
     * Raw list: isEnabled and getView cast each element to DravoVioSnapshot, so any other
     * element type throws ClassCastException.
     */
    public final ArrayList items;

    /**
     * Holds the bound child views of one inflated row_skill layout. It is stored as the row view's
     * tag so that a recycled view skips the view lookup.
     */
    public static class ButterknifeViewHolder {
        @BindView
        GripView bottomDotsView;
        @BindView
        ImageView imageViewIcon;
        @BindView
        GripView topDotsView;
        @BindView
        GlowViewCircle skillGlow;
        @BindView
        ImageView skillCompletedTick;
        @BindView
        TextView skillTitle;
        @BindView
        TextView skillProgression;
        @BindView
        FrameLayout skillIconContainer;

        public final Picasso picasso;

        public ButterknifeViewHolder(Picasso picasso) {
            this.picasso = picasso;
        }
    }

    /**
     * The activity serves as the Context used to inflate rows.
     */
    public SkillAdapter(FragmentActivity activity, Picasso picasso) {
        this.picasso = picasso;
        this.context = activity;
        this.items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled row by row, which is what keeps locked rows
        // unselectable.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Tests with != rather than by enum order, so every state other than LOCKED counts as
        // enabled.
        return ((DravoVioSnapshot) items.get(position)).skill.getState() != GoalState.LOCKED;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View requestedView, ViewGroup parent) {
        ButterknifeViewHolder holder;
        int mode = R.layout.row_skill;
        // A null view means there is no row to recycle: inflate one, bind its views into a new
        // holder and tag it. A recycled view gives back the holder tagged here earlier.
        if (requestedView == null) {
            holder = new ButterknifeViewHolder(picasso);
            View view = LayoutInflater.from(context).inflate(mode, parent, false);
            ButterKnife.a(view, holder);
            view.setTag(holder);
            requestedView = view;
        } else {
            holder = (ButterknifeViewHolder)requestedView.getTag();
        }
        DravoVioSnapshot stackModel = (DravoVioSnapshot)items.get(position);
        boolean isFirstOfGroup = false;
        // Position 0 has no previous row, so isFirstOfGroup stays false there. Otherwise it is
        // true only when this row and the one before are both at or after UNLOCKED in GoalState's
        // declaration order; UNLOCKED itself compares as 0, so it qualifies.
        if(position > 0) {
            isFirstOfGroup = stackModel.skill.getState().compareTo(GoalState.UNLOCKED) >= 0 &&
                    ((DravoVioSnapshot)items.get(position-1)).skill.getState().compareTo(
                            GoalState.UNLOCKED) >= 0;
        }
        boolean isLastOfGroup = false;
        int nexIndex = position + 1;
        // Looks only at the next row's state, and only when there is a next row in the list.
        if(nexIndex < items.size()){
            isLastOfGroup =  ((DravoVioSnapshot)items.get(nexIndex)).skill.getState().compareTo(
                    GoalState.UNLOCKED) >= 0;
        }
        // isFirst and isLast decide which connectors are shown, while the group flags only pick
        // their colour.
        boolean isFirst = position == 0;
        boolean isLast = position == items.size() - 1;

        boolean flagged = stackModel.flagged;
        Skill skill = stackModel.skill;
        RequestCreator request = holder.picasso.load(skill.getIconUrl());
        request.q(R.dimen.skill_icon_size, R.dimen.skill_icon_size);
        request.into(holder.imageViewIcon, null);
        // A recycled row may still carry the other branch's colours, text, animation and tick, so
        // each branch sets all of them again.
        if (skill.getState() == GoalState.LOCKED) {
            holder.skillTitle.setTextColor(holder.skillTitle.getResources().getColor(R.color.black_87pc));
            holder.skillProgression.setTextColor(holder.skillProgression.getResources().getColor(R.color.alto));
            holder.skillGlow.setFillColor(holder.skillGlow.getResources().getColor(R.color.alto));
            holder.skillProgression.setText(
                    holder.skillProgression.getResources().getString(R.string.journey_not_yet_unlocked));
            holder.skillGlow.stopAnimation();
            holder.skillCompletedTick.setVisibility(View.INVISIBLE);
        } else {
            // Once a skill is not locked, the glow takes the skill's own colour.
            holder.skillGlow.setFillColor(ColorUtils.parseColor(0, skill.getColor()));
            holder.skillTitle.setTextColor(holder.skillTitle.getResources().getColor(R.color.black_87pc));
            int completedCount = stackModel.levelCount;
            // A levelCount of zero shows the not-started text in picton blue. Otherwise levelCount
            // 2 and level 5 give "2/5 " followed by the achieved string, in amaranth.
            if (completedCount == 0) {
                holder.skillProgression.setText(
                        holder.skillProgression.getResources().getString(R.string.journey_not_yet_started));
                holder.skillProgression.setTextColor(
                        holder.skillProgression.getResources().getColor(R.color.picton_blue));
            } else {
                holder.skillProgression.setText(String.format("%d/%d %s", completedCount, stackModel.level,
                        holder.skillProgression.getResources().getString(R.string.journey_achieved)));
                holder.skillProgression.setTextColor(
                        holder.skillProgression.getResources().getColor(R.color.amaranth));
            }
            // Only flagged snapshots keep the glow animating. Every other unlocked row stops it,
            // which also clears an animation left on a recycled row.
            if (flagged) {
                holder.skillGlow.startAnimation();
            } else {
                holder.skillGlow.stopAnimation();
            }
            holder.skillCompletedTick.setVisibility(View.VISIBLE);
            // The tick is shown for every unlocked skill: completed skills get the done icon
            // tinted check_green, and the rest get the right caret.
            holder.skillCompletedTick.setImageDrawable(skill.isCompleted()
                    ? ButtonIconTinter.getTintedDrawable(holder.skillCompletedTick.getContext(), R.drawable.ic_done,
                            R.color.check_green)
                    : ContextCompat.getDrawable(holder.skillCompletedTick.getContext(), R.drawable.ic_journey_tab_right_caret));
        }

        // Dots linking unlocked neighbours are drawn darker
        int secondaryColor = (isLastOfGroup) ? R.color.Gray: R.color.LightGray;
        int primaryColor = (isFirstOfGroup) ? R.color.Gray: R.color.LightGray;

        // With a single row, position 0 is both first and last, so both top and bottom dots are
        // hidden.
        holder.topDotsView.setVisibility(isFirst ? View.INVISIBLE : View.VISIBLE);
        holder.bottomDotsView.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);
        // Colours go only to the connectors that can be visible: the first row colours just its
        // bottom dots, and the last row just its top dots. With three rows, the middle row colours
        // its top by isFirstOfGroup and its bottom by isLastOfGroup.
        if(isFirst) {
            holder.bottomDotsView.setColor(secondaryColor);
        } else if(isLast) {
            holder.topDotsView.setColor(primaryColor);
        } else {
            holder.topDotsView.setColor(primaryColor);
            holder.bottomDotsView.setColor(secondaryColor);
        }
        // The title comes from the skill's title column and is cast to String; a value of any
        // other type throws ClassCastException.
        holder.skillTitle.setText((String) skill.get(Skill.titleColumn));

        return requestedView;
    }
}
