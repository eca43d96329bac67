/*
 * A ToggleButton whose round background and text colours come from ColorStateLists keyed on the
 * checked state, so toggling restyles it without further code.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ToggleButton;

import co.sylavik.app.R;

/** One day of the week in an alarm's day picker: a round toggle, filled when the day is on. */
public class WeekButton extends ToggleButton {

    public WeekButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The checked entry must come first, because a state list takes the first match and the
        // empty set matches every state.
        int[][] states = {new int[]{android.R.attr.state_checked}, new int[]{}};
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(new ColorStateList(states, new int[]{
                context.getColor(R.color.lipstick), context.getColor(R.color.very_light_pink_two)}));
        setBackground(circle);
        setTextColor(new ColorStateList(states, new int[]{
                context.getColor(R.color.white), context.getColor(R.color.black_54pc)}));
        setGravity(Gravity.CENTER);
    }
}
