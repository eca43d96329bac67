package co.sylavik.shared.data.inappmessage;

/**
 * A header text of an in-app message; size 0 keeps the dialog's default size.
 */
public class InAppMessageHeaderText {
    private String text;
    private String color;
    private int size;

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }

    public int getSize() {
        return size;
    }
}
