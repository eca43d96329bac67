/*
 * Login side effect whose email is always null, so instances are equal to each other and to any
 * LoginRequest without an email.
 */
package app.sections.model;

/**
 * Login side effect without a prefilled email.
 */
public final class ShowLogin extends ProfileSideEffect.LoginRequest {
    public final String email = null;

    @Override
    public final String email() {
        return email;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProfileSideEffect.LoginRequest) {
            ProfileSideEffect.LoginRequest that = (ProfileSideEffect.LoginRequest) o;
            String otherEmail = that.email();
            // The null-aware comparison covers the constant null email; a LoginRequest that
            // carries an email is not equal.
            return email == null ? otherEmail == null : email.equals(otherEmail);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With a null email the hash is 0 ^ 1000003, the same for every instance.
        return (email == null ? 0 : email.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ShowLogin{email=" + email + "}";
    }
}
