/*
 * Join Sphere side effect. DeepLinkConfig.apply2 posts it with profile_and_settings as the module
 * name when the user is not premium. The name is required, and it alone decides equality and hash.
 */
package app.sections.model;

/**
 * Side effect asking to join Sphere from the given module.
 */
public final class ShowJoinSphere extends ProfileSideEffect.JoinSphereRequest {
    public final String moduleName;

    public ShowJoinSphere(String moduleName) {
        // Rejecting null here lets equals and hashCode call methods on moduleName without their
        // own null checks.
        if (moduleName == null) {
            throw new NullPointerException("Null moduleName");
        }
        this.moduleName = moduleName;
    }

    @Override
    public final String moduleName() {
        return moduleName;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProfileSideEffect.JoinSphereRequest) {
            ProfileSideEffect.JoinSphereRequest that = (ProfileSideEffect.JoinSphereRequest) o;
            return moduleName.equals(that.moduleName());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return moduleName.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ShowJoinSphere{moduleName=" + moduleName + "}";
    }
}
