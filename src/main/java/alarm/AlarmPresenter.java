package alarm;

import co.sylavik.shared.config.Feature;

/**
 * The alarm screen's presenter state read when the alarm is snoozed: the feature flags and
 * whether the snooze screen has already been shown.
 */
public final class AlarmPresenter {
    public final Feature feature;
    public boolean snoozeShown;

    public AlarmPresenter(Feature feature) {
        this.feature = feature;
    }
}
