package pledges;

/**
 * A type that app.injection.ActivityComponentImpl (pledgeManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class PledgeManager {
}

