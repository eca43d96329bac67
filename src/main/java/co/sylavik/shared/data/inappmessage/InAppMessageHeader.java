package co.sylavik.shared.data.inappmessage;

/**
 * The top of an in-app message: an image, a title and a subtitle, each optional.
 */
public class InAppMessageHeader {
    private InAppMessageHeaderImage image;
    private InAppMessageHeaderText title;
    private InAppMessageHeaderText subtitle;

    public InAppMessageHeaderImage getImage() {
        return image;
    }

    public InAppMessageHeaderText getTitle() {
        return title;
    }

    public InAppMessageHeaderText getSubtitle() {
        return subtitle;
    }
}
