package co.sylavik.shared.data.enums;

/**
 * Kind of a skill track.
 */
public enum DravoVioType {
    FREE_CHALLENGE,
    SPHERE,
    JOURNEY,
    LIVE_CHALLENGE,
    CHALLENGE,
    FREE,
    PAID
}
