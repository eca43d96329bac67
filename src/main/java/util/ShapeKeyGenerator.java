/*
 * Derives a per-user key: it reads the user id inside a session access window, wraps the id in
 * fixed text and hashes the resulting bytes.
 */
package util;

import app.language.OnboardingState;
import app.storage.UserStorage;
import co.sylavik.shared.util.Hasher;

public final class ShapeKeyGenerator {
    public final OnboardingState session;
    public final UserStorage identity;
    public final Hasher hasher;

    public ShapeKeyGenerator(OnboardingState session, UserStorage identity, Hasher hasher) {
        this.session = session;
        this.identity = identity;
        this.hasher = hasher;
    }

    public final String computeKey() {

        // beginAccess must come before the id read and endAccess after it; the pair brackets only
        // that one call.
        session.beginAccess();
        final String uid = identity.getUserId();
        session.endAccess();

        // User id 42 gives android:42:co.example.shape, and a null id is concatenated as the text
        // null.
        String keySalt = "android:" + uid + ":co.example.shape";

        // getBytes uses the platform default charset.
        return hasher.hash(keySalt.getBytes());
    }
}
