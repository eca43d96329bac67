package appstate;

import co.sylavik.shared.util.Handler;

/**
 * The app-state handler the backup restore is given (its optional Handler).
 */
public final class AppStateHolder implements Handler {
}
