package calendar;

import co.sylavik.app.ui.screen.BaseFragment;

/**
 * The ritual calendar page that RitualCalendarActivity hosts; it is given the ritual's id as its
 * "ritualId" argument.
 */
public class RitualCalendarFragment extends BaseFragment {

    @Override
    public String getScreenName() {
        return "RitualCalendarFragment";
    }
}
