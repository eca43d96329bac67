package app.content5;

/**
 * A button shown at the left or right of a ZenteTor page; the state holds none until a page sets one.
 */
public interface PageButton {
}
