package referral;

/**
 * A type that app.injection.ActivityComponentImpl (referralManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class ReferralManager {
}

