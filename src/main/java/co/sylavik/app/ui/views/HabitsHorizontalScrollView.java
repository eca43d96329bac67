/*
 * Holds one horizontal LinearLayout as the scroll view's child. setHabits clears that row and
 * rebuilds it with one fixed-size ImageView per habit, in list order. Each icon sits on an oval
 * background in the habit's colour, and Picasso loads the habit's icon image into it. Each call
 * replaces the whole previous row.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import java.util.List;

import app.ui.shared.ColorUtils;
import co.sylavik.shared.data.UserHabit;

/** A scrolling row of habit icons, each on a disc in its habit's colour. */
public class HabitsHorizontalScrollView extends HorizontalScrollView {

    private final LinearLayout row;

    public HabitsHorizontalScrollView(Context context) {
        this(context, null);
    }

    public HabitsHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        // HorizontalScrollView takes a single direct child; wrapping its content lets the row grow
        // wider than the view, so it can scroll.
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHabits(Picasso picasso, List<UserHabit> habits) {
        // Clearing first makes repeated calls replace the icons rather than append to them.
        row.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // Each icon is 48 dp square, with 4 dp margins per side (8 dp between icons) and 10 dp
        // padding, which leaves 28 dp for the image; at density 2 these are 96, 8 and 20 px.
        int size = Math.round(48 * density);
        int margin = Math.round(4 * density);
        int padding = Math.round(10 * density);
        for (UserHabit habit : habits) {
            ImageView icon = new ImageView(getContext());
            GradientDrawable disc = new GradientDrawable();
            disc.setShape(GradientDrawable.OVAL);
            // The grey 0xFF9E9E9E is passed to ColorUtils.parseColor as the default colour, beside
            // the habit's colour string.
            disc.setColor(ColorUtils.parseColor(0xFF9E9E9E, habit.getHabit().getColor()));
            icon.setBackground(disc);
            icon.setPadding(padding, padding, padding, padding);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            row.addView(icon, params);
            String iconUrl = habit.getHabit().getIcon();
            // A null or empty icon URL skips loading, which leaves just the coloured disc.
            if (iconUrl != null && !iconUrl.isEmpty()) {
                picasso.load(iconUrl).into(icon);
            }
        }
    }
}
