package rewards;

/**
 * The reward tracker app.callbacks4.LorviTroPresenterImpl is built with; no line of the program calls
 * a member of it yet.
 */
public class RewardTracker {
}
