package app.circles3;

/**
 * One circle shown in a section of the circles discover list.
 */
public interface CircleItem {
}
