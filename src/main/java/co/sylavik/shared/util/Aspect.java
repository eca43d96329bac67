package co.sylavik.shared.util;

/**
 * How a video is scaled into its view: to fit one side (and crop the other) or both sides.
 */
public enum Aspect {
    FIT_SINGLE_SIDE,
    FIT_BOTH_SIDES
}
