/*
 * Fixed set of three anchor positions: top, center and bottom.
 */
package app.rules;

public enum ScreenAnchor {
    TOP,
    CENTER,
    BOTTOM,
}
