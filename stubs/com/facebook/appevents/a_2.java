// Stand-in for a shipped-build (obfuscated) class of the Facebook SDK's app events: the key that
// events are grouped under (an access token and an app id). Nothing is sent anywhere.
package com.facebook.appevents;

import java.util.Objects;

public final class a_2 {
    public final String accessToken;
    public final String applicationId;

    public a_2(String accessToken, String applicationId) {
        this.accessToken = accessToken;
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && Objects.equals(accessToken, ((a_2) other).accessToken)
                && Objects.equals(applicationId, ((a_2) other).applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessToken, applicationId);
    }
}
