/*
 * Keeps an authorization screen's four outcome flags as a fixed value; a change goes through
 * toBuilder, setting the builder's flags and calling build for a new value.
 */
package authorization;

/**
 * The value form of {@link AuthorizationState}: four flags, copied into a {@link Builder} to be
 * changed.
 */
public final class AuthorizationStateValue extends AuthorizationState {
    public final boolean authorized;
    public final boolean notAuthorized;
    public final boolean denied;
    public final boolean failed;

    public AuthorizationStateValue(boolean authorized, boolean notAuthorized, boolean denied, boolean failed) {
        this.authorized = authorized;
        this.notAuthorized = notAuthorized;
        this.denied = denied;
        this.failed = failed;
    }

    /**
     * Each flag is copied, so setting the builder's fields leaves this value unchanged.
     */
    @Override
    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.authorized = authorized;
        builder.notAuthorized = notAuthorized;
        builder.denied = denied;
        builder.failed = failed;
        return builder;
    }

    /**
     * Its fields start false, so a new Builder builds a state with no outcome set.
     */
    public static final class Builder {
        public boolean authorized;
        public boolean notAuthorized;
        public boolean denied;
        public boolean failed;

        /**
         * Each call makes a new value from the flags as they stand now.
         */
        public AuthorizationState build() {
            return new AuthorizationStateValue(authorized, notAuthorized, denied, failed);
        }
    }
}
