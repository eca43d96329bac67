package content;

/**
 * What an entry list screen currently shows; its presenter keeps the last one it received.
 */
public final class ScreenState {
}
