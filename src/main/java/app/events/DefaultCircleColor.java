package app.events;

/**
 * The circles' default background colour: what app.events.EventBus gives the circle mapper for a
 * circle whose config names no colour of its own (the cached circles, the joined-circles sync and
 * the remote config entries alike). White, as app.goal.BravoFenBase's default background.
 */
public final class DefaultCircleColor implements EventBus {
    public static final String DEFAULT_BACKGROUND_COLOR = "#FFFFFF";

    @Override
    public String get() {
        return DEFAULT_BACKGROUND_COLOR;
    }

    @Override
    public String getLocale() {
        return DEFAULT_BACKGROUND_COLOR;
    }
}
