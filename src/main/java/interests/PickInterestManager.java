package interests;

/**
 * Keeps the interests the user picks during onboarding; the onboarding presenter holds one and no
 * line of the program calls a member of it yet.
 */
public class PickInterestManager {
}
