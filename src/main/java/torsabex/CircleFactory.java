package torsabex;

/**
 * The circle builder CreateCirclePresenter is handed. No line of the program calls a member of it
 * yet.
 */
public final class CircleFactory {
}
