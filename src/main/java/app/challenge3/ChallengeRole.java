/*
 * The two roles shown by SolneZoView.showRole and set through setRole and selectRole.
 */
package app.challenge3;

public enum ChallengeRole {
    JOIN,
    HOST,
}
