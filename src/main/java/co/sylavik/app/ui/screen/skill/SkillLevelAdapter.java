/*
 * Renders a skill's levels as list rows. Each row shows a subtitle, a content title, a
 * "position/count" label and a button whose text and color follow the level's state and type.
 * SkillFragment replaces skillLevels and selectedPosition directly and then asks for a redraw. The
 * selected row's position glow animates while every other row's glow is stopped. Rows are recycled
 * through a view holder kept in the row tag, and both the row and its button send clicks to that
 * holder, which acts on the level last bound to it.
 */
package co.sylavik.app.ui.screen.skill;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.callbacks3.SwitchingCallback;
import callbacks.SwitchingConsumer;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.GlowViewQuarter;
import co.sylavik.shared.data.enums.GoalType;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.util.Observables;

import java.util.ArrayList;
import java.util.List;

import app.animation.StringResourceHelper;
import app.ui.shared.ColorUtils;

public final class SkillLevelAdapter extends BaseAdapter {

    public final SkillLevelCallback callback;
    public final Context context;
    /**
     * Index of the highlighted row. The starting value of -1 matches no row, since indices start
     * at 0.
     */
    public int selectedPosition;
    public List<SkillLevel> skillLevels;

    public SkillLevelAdapter(FragmentActivity context, ArrayList<SkillLevel> skillLevels, SwitchingCallback callback) {
        this.callback = callback;
        this.context = context;
        this.skillLevels = skillLevels;
        selectedPosition = -1;
    }

    public int getCount() {
        return skillLevels.size();
    }

    public Object getItem(int i) {
        return skillLevels.get(i);
    }

    public long getItemId(int i) {
        // The row index doubles as the item id.
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ButterknifeViewHolder butterknifeViewHolder;
        if (view == null) {
            // Holder and listeners are created only when a row is inflated. The item count used in
            // the label is captured at that moment and kept while the row is recycled.
            butterknifeViewHolder = new ButterknifeViewHolder(callback, skillLevels.size());
            view = LayoutInflater.from(context).inflate(R.layout.row_skill_level, viewGroup, false);
            ButterKnife.a(view, butterknifeViewHolder);
            view.setOnClickListener(butterknifeViewHolder);
            view.setTag(butterknifeViewHolder);
        } else {
            butterknifeViewHolder = (ButterknifeViewHolder) view.getTag();
        }
        SkillLevel skillLevel = skillLevels.get(i);
        boolean z = selectedPosition == i;

        // Rebinding the level on each call makes a recycled row's clicks act on its current level.
        butterknifeViewHolder.skillLevel = skillLevel;
        int color = ColorUtils.parseColor(0, skillLevel.getSkill().getColor());
        butterknifeViewHolder.skillLevelTitle.setText(StringResourceHelper.getSkillSubtitle(butterknifeViewHolder.skillLevelTitle.getResources(), skillLevel));
        butterknifeViewHolder.skillLevelDescription.setText(skillLevel.getContentTitle());
        // For a level at position 3, in a list of 10 at the time the row was inflated, the label
        // reads 3/10.
        butterknifeViewHolder.skillLevelPosition.setText(String.format("%d/%d", skillLevel.getPosition(), Integer.valueOf(butterknifeViewHolder.itemCount)));

        // Completed and locked levels replace the skill color with fixed colors. Every other state
        // keeps the skill color for the button text and the glow fill.
        if (skillLevel.getState() == GoalState.COMPLETED) {
            butterknifeViewHolder.skillLevelButton.setText(R.string.completed);
            color = butterknifeViewHolder.skillLevelButton.getResources().getColor(R.color.sycamore);
            butterknifeViewHolder.skillLevelButton.setTextColor(color);
            butterknifeViewHolder.skillLevelPositionBackground.setFillColor(color);
            Drawable drawable = butterknifeViewHolder.skillLevelButton.getResources().getDrawable(R.drawable.ic_journey_done);
            // SRC_IN recolors the done icon's own pixels with the completed color.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            butterknifeViewHolder.skillLevelButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else if (skillLevel.getState() == GoalState.LOCKED) {
            butterknifeViewHolder.skillLevelButton.setText(R.string.locked);
            color = butterknifeViewHolder.skillLevelButton.getResources().getColor(R.color.alto);
            butterknifeViewHolder.skillLevelButton.setTextColor(color);
            // Clearing compound drawables stops a recycled completed row's icon from carrying
            // over.
            butterknifeViewHolder.skillLevelButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            butterknifeViewHolder.skillLevelPositionBackground.setFillColor(color);
        } else {
            butterknifeViewHolder.skillLevelPositionBackground.setFillColor(color);
            butterknifeViewHolder.skillLevelButton.setTextColor(color);
            butterknifeViewHolder.skillLevelButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // An in-progress goal with a skill goal attached reads as in progress. Anything else
            // is labeled by its type, and types not listed here do not set the text.
            if (skillLevel.getType() == GoalType.GOAL && skillLevel.getSkillGoal() != null && skillLevel.getState() == GoalState.IN_PROGRESS) {
                butterknifeViewHolder.skillLevelButton.setText(R.string.in_progress);
            } else {
                switch (skillLevel.getType()) {
                    case ONE_TIME_REMINDER:
                    case GOAL:
                        butterknifeViewHolder.skillLevelButton.setText(R.string.start);
                        break;
                    case MOTIVATOR:
                    case MOTIVATOR_PAGED:
                        butterknifeViewHolder.skillLevelButton.setText(R.string.read);
                        break;
                    case CONTENT:
                    case CONTENT_PAGED:
                    case CONTENT_AUDIO:
                    case CONTENT_VIDEO:
                        butterknifeViewHolder.skillLevelButton.setText(R.string.read_letter);
                        break;
                    default:
                        break;
                }
            }
        }
        // Both branches are needed because a recycled row may still be animating from an earlier
        // binding.
        if (z) {
            butterknifeViewHolder.skillLevelPositionBackground.startAnimation();
        } else {
            butterknifeViewHolder.skillLevelPositionBackground.stopAnimation();
        }
        // This listener is set on every bind, while the row listener is set once. Both lead to
        // onClick.
        butterknifeViewHolder.skillLevelButton.setOnClickListener(butterknifeViewHolder);
        return view;
    }

    public static class ButterknifeViewHolder implements View.OnClickListener {

        public final SkillLevelCallback callback;
        public final int itemCount;

        public SkillLevel skillLevel;

        @BindView(R.id.skillLevelButton) Button skillLevelButton;
        @BindView(R.id.skillLevelDescription) TextView skillLevelDescription;
        @BindView(R.id.skillLevelPosition) TextView skillLevelPosition;
        @BindView(R.id.skillLevelPositionBackground) GlowViewQuarter skillLevelPositionBackground;
        @BindView(R.id.skillLevelTitle) TextView skillLevelTitle;

        public ButterknifeViewHolder(SkillLevelCallback callback, int itemCount) {
            this.callback = callback;
            this.itemCount = itemCount;
        }

        public void onClick(View view) {
            // Stops this row's glow before acting on the tap.
            skillLevelPositionBackground.stopAnimation();
            SkillLevel skillLevel = this.skillLevel;
            // The callback must be a SwitchingCallback whose target is a SkillFragment, as
            // SkillFragment builds it; anything else fails this cast.
            Fragment fragment = (SkillFragment) ((SwitchingCallback) callback).target;
            int initialPosition = SkillFragment.initialPosition;
            // Runs the action only when the hosting activity is a SkillActivity
            Observables.runIfInstance(fragment.getActivity(), SkillActivity.class, new SwitchingConsumer(13, view, skillLevel));
        }
    }

    /**
     * Type of the adapter's callback. It declares no methods, so onClick reaches the fragment
     * through the cast instead.
     */
    public interface SkillLevelCallback {

    }

}
