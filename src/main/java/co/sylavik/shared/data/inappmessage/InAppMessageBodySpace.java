package co.sylavik.shared.data.inappmessage;

/**
 * Empty room between body elements, height in dp.
 */
public class InAppMessageBodySpace extends InAppMessageBody {
    public static final String LABEL = "Space";

    private int height;

    public int getHeight() {
        return height;
    }
}
