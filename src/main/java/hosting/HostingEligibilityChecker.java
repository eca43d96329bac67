package hosting;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class HostingEligibilityChecker {
    private final Object userProfile;

    public HostingEligibilityChecker(Object userProfile) {
        this.userProfile = userProfile;
    }
}

