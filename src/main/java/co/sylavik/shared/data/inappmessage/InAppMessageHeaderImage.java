package co.sylavik.shared.data.inappmessage;

/**
 * The header image of an in-app message, by URL.
 */
public class InAppMessageHeaderImage {
    private String src;

    public String getSrc() {
        return src;
    }
}
