package co.sylavik.app.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import co.sylavik.shared.data.enums.GoalState;

import app.ui.shared.ColorUtils;
import app.ui.shared.DisplayUtils;

import java.util.List;

/**
 * The card on the full screen alarm that shows how far the ritual's skill goal stands: the skill's
 * picture, its title, the count reached out of the goal's count, in the skill's colour.
 */
public class GoalProgressCardView extends LinearLayout {
    public final ImageView ivGoalImage;
    public final TextView tvGoalTitle;
    public final TextView tvGoalValue;
    public final CardProgressView progressView;

    public GoalProgressCardView(Context context) {
        this(context, null);
    }

    public GoalProgressCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ivGoalImage = new ImageView(context);
        addView(ivGoalImage, new LayoutParams(DisplayUtils.dpToPx(48), DisplayUtils.dpToPx(48)));
        tvGoalTitle = new TextView(context);
        addView(tvGoalTitle);
        tvGoalValue = new TextView(context);
        addView(tvGoalValue);
        progressView = new CardProgressView(context);
        addView(progressView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the goal: the first of goalItems is the picture loaded through imageLoader; a completed
     * goal shows as full whatever the counts say.
     */
    public void bind(Picasso imageLoader, List<String> goalItems, String title, int currentValue, int targetValue, String color, GoalState goalState) {
        if (goalItems != null && !goalItems.isEmpty() && goalItems.get(0) != null) {
            imageLoader.load(goalItems.get(0)).into(ivGoalImage, null);
        }
        tvGoalTitle.setText(title);
        tvGoalValue.setText(currentValue + "/" + targetValue);
        float fraction = targetValue > 0 ? Math.min(1f, currentValue / (float) targetValue) : 0f;
        progressView.setFraction(goalState == GoalState.COMPLETED ? 1f : fraction);
        progressView.setProgressTintList(ColorStateList.valueOf(ColorUtils.parseColor(-1, color)));
    }
}
