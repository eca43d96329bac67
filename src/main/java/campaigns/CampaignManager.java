package campaigns;

/**
 * A type that app.injection.ActivityComponentImpl (campaignManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class CampaignManager {
}

