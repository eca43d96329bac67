package premiumswitches;

/**
 * One premium switch offer of the remote premium switches config; the profile presenter picks one
 * at random and its section row shows it.
 */
public class PremiumSwitch {
}
