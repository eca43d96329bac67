package app.tutorial;

/**
 * The settings of a tip bubble that a list item shows over its anchor (SwitchingCallback binds one
 * under the tile's and the circle top bar's tutorial variable). Offsets are in dp, delayMs in
 * milliseconds, textResId a string resource; onClickAction runs when the tip is clicked.
 */
public class TutorialBuilder {
    public int anchorOffset;
    public int arrowOffset;
    public boolean alignStart;
    public boolean centered;
    public boolean showArrow = true;
    public boolean withOverlay;
    public boolean highlightAnchor;
    public boolean dismissOnClick;
    public boolean dismissOnOutsideTouch = true;
    public int textResId;
    public long delayMs;
    public Runnable onClickAction;
}
