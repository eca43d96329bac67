package co.sylavik.shared.data.enums;

/**
 * How a ritual is played when it is launched; NONE plays it without a special mode.
 */
public enum PlayMode {
    NONE
}
