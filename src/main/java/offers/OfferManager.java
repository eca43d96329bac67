package offers;

/**
 * A type that app.injection.ActivityComponentImpl (offerManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class OfferManager {
}

