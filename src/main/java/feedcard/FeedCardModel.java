package feedcard;

/**
 * A feed card as configured: its id and call to action, where it shows (showType 1 at the top,
 * 2 at the bottom, 3 every postInterval posts), its texts, colour, image and size, and the link
 * it opens. Titles and link come with their placeholders filled.
 */
public final class FeedCardModel extends FeedCard {

    public final String id;
    public final String cta;
    public final int showType;
    public final int postInterval;
    public final boolean darkMode;
    public final String title;
    public final String subtitle;
    public final String color;
    public final String image;
    public final Integer imageWidth;
    public final Integer imageHeight;
    public final String deeplink;

    public FeedCardModel(String id, String cta, int showType, int postInterval, boolean darkMode, String title,
                         String subtitle, String color, String image, Integer imageWidth, Integer imageHeight,
                         String deeplink) {
        this.id = id;
        this.cta = cta;
        this.showType = showType;
        this.postInterval = postInterval;
        this.darkMode = darkMode;
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.image = image;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.deeplink = deeplink;
    }
}
