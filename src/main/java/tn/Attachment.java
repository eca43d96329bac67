package tn;

/**
 * What a post links to, by its deep link.
 */
public class Attachment {

    private final String deepLink;

    public Attachment(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getDeepLink() {
        return deepLink;
    }
}
