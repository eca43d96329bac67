package social;

/**
 * A type that app.injection.ActivityComponentImpl (socialShareControllerProvider) binds; no line of the program calls a member of it yet.
 */
public class SocialShareController {
}

