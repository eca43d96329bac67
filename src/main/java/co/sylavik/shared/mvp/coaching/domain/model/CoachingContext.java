package co.sylavik.shared.mvp.coaching.domain.model;

import java.io.Serializable;

/**
 * Where a coaching session was started from, handed to the coaching screen and service (as an
 * intent extra) and to the tracker: the coaching series' uid and name.
 */
public abstract class CoachingContext implements Serializable {

    public abstract String garviDexUid();

    public abstract String garviDexName();
}
