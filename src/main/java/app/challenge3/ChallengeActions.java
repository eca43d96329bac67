/*
 * Callback contract for a challenge screen's two actions, primary and secondary.
 */
package app.challenge3;

public interface ChallengeActions {
    void onPrimaryAction();

    void onSecondaryAction();
}
