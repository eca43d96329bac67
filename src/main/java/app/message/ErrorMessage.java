package app.message;

/**
 * An error text to show on a screen (MultiCallback 17 shows it on the create-circle screen).
 */
public final class ErrorMessage {
    public final String text;

    public ErrorMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
