// Stand-in for Firebase Auth's ActionCodeSettings, under the app's name: the settings of an email
// action request (token: the language code it is sent in, requestType: which email), made by its
// Builder.
package authcore;

public final class ActionSettings {
    public String token;
    public int requestType;

    public ActionSettings(Builder builder) {
    }

    public static final class Builder {
    }
}
