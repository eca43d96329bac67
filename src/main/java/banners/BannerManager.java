package banners;

/**
 * A type that app.injection.ActivityComponentImpl (bannerManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class BannerManager {
}

