package challengeconfig;

import app.content.Scope;

/**
 * The picture step of a challenge's config: the challenge steps (CallbackDispatcher 22) show it
 * before or after the reminder step, and hand it to the picture step's event as its scope.
 */
public interface PictureStep extends Scope {
    /** True when the picture step comes before the reminder step. */
    boolean isShownFirst();
}
