/*
 * Lists the kinds of skill track; isChallenge is true only for FREE_CHALLENGE, LIVE_CHALLENGE and
 * CHALLENGE.
 */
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
    PAID;

    public boolean isChallenge() {
        return this == FREE_CHALLENGE || this == LIVE_CHALLENGE || this == CHALLENGE;
    }
}
