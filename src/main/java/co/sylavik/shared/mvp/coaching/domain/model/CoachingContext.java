package co.sylavik.shared.mvp.coaching.domain.model;

import java.io.Serializable;

/**
 * Where a coaching session was started from, handed to the coaching screen and service (as an
 * intent extra) and to the tracker: the coaching series' uid and name.
 */
public abstract class CoachingContext implements Serializable {

    public abstract String garviDexUid();

    public abstract String garviDexName();

    /** The context names its series: both its uid and its name are set. */
    public boolean isFullfilled() {
        return garviDexUid() != null && garviDexName() != null;
    }
}
