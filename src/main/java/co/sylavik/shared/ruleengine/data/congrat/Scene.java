package co.sylavik.shared.ruleengine.data.congrat;

import java.util.Objects;

import text.TextFormatter;

/**
 * One step of a congrat screen. Scripts build scenes and add them to a {@link Screen}; the
 * scene presenter shows them in order, each for its duration or until the user continues.
 */
public abstract class Scene {

    protected String identifier;
    /** Whether the continue control shows; scenes that never offer it override shouldShowContinue. */
    protected boolean showContinue = true;
    /** How long the scene shows before the next one, in milliseconds. */
    protected long duration;

    public String getIdentifier() {
        return identifier;
    }

    public long getDuration() {
        return duration;
    }

    public boolean shouldShowContinue() {
        return showContinue;
    }

    public String getType() {
        return getClass().getSimpleName();
    }

    /** Returns the scene with its texts passed through the formatter; scenes without texts return themselves. */
    public Scene resolve(TextFormatter textFormatter) {
        return this;
    }

    public abstract void validate() throws RuntimeException;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Scene scene = (Scene) o;
        return showContinue == scene.showContinue && duration == scene.duration && Objects.equals(identifier, scene.identifier);
    }

    @Override
    public int hashCode() {
        int result = identifier != null ? identifier.hashCode() : 0;
        result = 31 * result + (showContinue ? 1 : 0);
        return 31 * result + (int) (duration ^ (duration >>> 32));
    }
}
