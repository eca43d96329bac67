package dravovio;

import co.sylavik.shared.data.Dravovio;

import text.TextFormatter;

/**
 * A type that app.injection.ActivityComponentImpl binds. MultiActionCallback's journey load reads
 * the loaded skill track, its text formatter and the load's result.
 */
public class DravoVioPresenter {
    /** The skill track shown, or null before one is loaded. */
    public Dravovio dravoVio;

    /** Turns the track's description key into the displayed text. */
    public TextFormatter textFormatter;

    /** What a load hands to the view: whether the track is unlocked. */
    public static final class LoadResult {
        public final boolean unlocked;

        public LoadResult(boolean unlocked) {
            this.unlocked = unlocked;
        }
    }
}
