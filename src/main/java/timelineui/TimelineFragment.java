package timelineui;

import co.sylavik.app.ui.screen.BaseFragment;

/**
 * The ritual timeline page that RitualTimelineActivity hosts in its container.
 */
public class TimelineFragment extends BaseFragment {

    @Override
    public String getScreenName() {
        return "TimelineFragment";
    }
}
