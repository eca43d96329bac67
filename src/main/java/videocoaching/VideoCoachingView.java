package videocoaching;

import coachingentry.CoachingEntry;

import presenter.ScreenNamed;

/**
 * View contract of the video coaching screen: shows the coaching entry it is handed.
 */
public interface VideoCoachingView extends ScreenNamed {

    void showEntry(CoachingEntry entry);
}
