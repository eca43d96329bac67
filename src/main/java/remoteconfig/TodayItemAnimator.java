package remoteconfig;

/**
 * A type that remoteconfig.AppComponent uses; no line of the program calls a member of it yet.
 */
public class TodayItemAnimator {
}
