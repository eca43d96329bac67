/*
 * Holds the fourteen views of the alarm styles block, each fixed at construction. There are three
 * AlarmStyleButton choices (simple, half screen, full screen), an info button, the ringtone label
 * and a divider. Two option rows, ring in silent mode and say habit, each keep a container, a
 * checkbox and a button; say habit also has a text label.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.sylavik.app.ui.views.alarmstyle.AlarmStyleButton;

/** The views of layout view_alarm_styles_block, as AlarmStylesBlock looks them up. */
public final class AlarmStylesBlockBinding {
    /**
     * Typed as a plain View, so no particular layout class is assumed for the block's root.
     */
    public final View rootView;
    public final View alarmCheckboxesDivider;
    public final ImageView alarmInfoButton;
    /**
     * The three style choices are separate fields rather than a list, so code reaches each one by
     * name.
     */
    public final AlarmStyleButton fullScreenButton;
    public final AlarmStyleButton halfScreenButton;
    public final ImageButton ringInSilentModeButton;
    /**
     * The container, checkbox and button of each option are distinct fields, so each can be
     * changed on its own.
     */
    public final CheckBox ringInSilentModeCheckBox;
    public final LinearLayout ringInSilentModeCheckBoxContainer;
    public final TextView ringtoneTextView;
    public final ImageView sayHabitButton;
    public final CheckBox sayHabitCheckBox;
    public final LinearLayout sayHabitCheckBoxContainer;
    public final TextView sayHabitTextView;
    public final AlarmStyleButton simpleButton;

    /**
     * After rootView the parameters run in alphabetical order of their names. Several share a
     * type, such as the three AlarmStyleButtons or the two CheckBoxes, so swapping two of them
     * still compiles but wires the wrong view.
     */
    public AlarmStylesBlockBinding(View rootView, View alarmCheckboxesDivider, ImageView alarmInfoButton,
            AlarmStyleButton fullScreenButton, AlarmStyleButton halfScreenButton, ImageButton ringInSilentModeButton,
            CheckBox ringInSilentModeCheckBox, LinearLayout ringInSilentModeCheckBoxContainer, TextView ringtoneTextView,
            ImageView sayHabitButton, CheckBox sayHabitCheckBox, LinearLayout sayHabitCheckBoxContainer,
            TextView sayHabitTextView, AlarmStyleButton simpleButton) {
        this.rootView = rootView;
        this.alarmCheckboxesDivider = alarmCheckboxesDivider;
        this.alarmInfoButton = alarmInfoButton;
        this.fullScreenButton = fullScreenButton;
        this.halfScreenButton = halfScreenButton;
        this.ringInSilentModeButton = ringInSilentModeButton;
        this.ringInSilentModeCheckBox = ringInSilentModeCheckBox;
        this.ringInSilentModeCheckBoxContainer = ringInSilentModeCheckBoxContainer;
        this.ringtoneTextView = ringtoneTextView;
        this.sayHabitButton = sayHabitButton;
        this.sayHabitCheckBox = sayHabitCheckBox;
        this.sayHabitCheckBoxContainer = sayHabitCheckBoxContainer;
        this.sayHabitTextView = sayHabitTextView;
        this.simpleButton = simpleButton;
    }
}
