package co.sylavik.shared.data.source.remote.model.functionapi;

import java.util.Optional;

/** A custom sign-in token for the user, as the backend answers; none when it gives none. */
public class CustomAuthTokenJson {
    String customToken;

    public Optional<String> getCustomToken() {
        return Optional.ofNullable(customToken);
    }
}
