package app.auth.phone;

import android.net.Uri;

/** A finished sign-in: the user's id, e-mail, session token and, when there is one, avatar address. */
public final class AuthResult {
    private final String id;
    private final String email;
    private final String token;
    private final Uri avatarUrl;

    public AuthResult(String id, String email, String token, Uri avatarUrl) {
        this.id = id;
        this.email = email;
        this.token = token;
        this.avatarUrl = avatarUrl;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    public Uri getAvatarUrl() {
        return avatarUrl;
    }
}
