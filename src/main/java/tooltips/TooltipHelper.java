package tooltips;

/**
 * The home screen's tooltip helper, handed to the main activity and the home tabs by their
 * component. It keeps where the main screen's tip tour stands: a tip about to show pauses the
 * tour, a shown tip that was tapped or dismissed lets it go on, and a tour with no tip left to
 * show ends.
 */
public class TooltipHelper {
    public boolean paused;
    public boolean ended;

    /** A tip is pending: the tour does not move on until it was handled. */
    public void pauseTips() {
        paused = true;
    }

    /** The shown tip was tapped or dismissed: the tour goes on. */
    public void magicLinkHandler() {
        paused = false;
    }

    /** No tip is left to show: the tour ends. */
    public void cancelTips() {
        paused = false;
        ended = true;
    }
}
