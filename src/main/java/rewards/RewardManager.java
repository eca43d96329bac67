package rewards;

/**
 * A type that app.injection.ActivityComponentImpl (rewardManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class RewardManager {
}

