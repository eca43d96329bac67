package app.coaching;

import androidx.databinding.BaseObservable;

import co.sylavik.shared.data.CoachingConfig;
import co.sylavik.shared.data.enums.DailyCoachingType;

/**
 * The coaching screen's state as its binding shows it: the coaching type and its config (button
 * and subprint texts and colours), the theme (dark or not, and its colours), the header, whether
 * the action buttons and the floating button show, and the presenter the buttons call.
 */
public class CoachingState extends BaseObservable {
    public final DailyCoachingType type;
    public final CoachingConfig coachingConfig;
    public final boolean isDark;
    public final CoachingColors colors;
    public final HeaderViewModel header;
    public final boolean showActions;
    public final boolean showFloatingButton;
    public final CoachingActions actions;

    public CoachingState(DailyCoachingType type, CoachingConfig coachingConfig, boolean isDark,
            CoachingColors colors, HeaderViewModel header, boolean showActions,
            boolean showFloatingButton, CoachingActions actions) {
        this.type = type;
        this.coachingConfig = coachingConfig;
        this.isDark = isDark;
        this.colors = colors;
        this.header = header;
        this.showActions = showActions;
        this.showFloatingButton = showFloatingButton;
        this.actions = actions;
    }
}
