package community;

/**
 * A type that app.injection.ActivityComponentImpl (communityRepositoryProvider) binds; no line of the program calls a member of it yet.
 */
public class CommunityRepository {
}

