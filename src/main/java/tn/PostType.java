package tn;

/**
 * A kind of post a composer offers: its type id, titles, headers, deep link, prompt, icon and
 * colour.
 */
public class PostType {

    private final String type;
    public final String longTitle;
    public final String shortTitle;
    public final String circleHeader;
    public final String aggregatedHeader;
    public final String deeplink;
    public final String prompt;
    public final String icon;
    public final String color;

    public PostType(String type, String longTitle, String shortTitle, String circleHeader,
                    String aggregatedHeader, String deeplink, String prompt, String icon, String color) {
        this.type = type;
        this.longTitle = longTitle;
        this.shortTitle = shortTitle;
        this.circleHeader = circleHeader;
        this.aggregatedHeader = aggregatedHeader;
        this.deeplink = deeplink;
        this.prompt = prompt;
        this.icon = icon;
        this.color = color;
    }

    public String getType() {
        return type;
    }

    /** The type id, the name analytics events carry. */
    public String getName() {
        return type;
    }

    @Override
    public String toString() {
        return type;
    }
}
