package skilllevel;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;

import co.sylavik.shared.data.SkillLevel;

/**
 * A skill level's content screen; skillLevel stays null until the level is shown. Its read-more
 * button is tracked through analytics and handed to callback (ClickDispatcher 27).
 */
public class SkillLevelContentFragment extends Fragment {
    /** Told when the read-more button is clicked. */
    public interface Callback {
        void onReadMoreClicked();
    }

    public SkillLevel skillLevel;
    public String skillLevelId;
    public AnalyticsTracker analytics;
    public Callback callback;
}
