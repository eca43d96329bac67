package app.challenge5;

/**
 * The challenge list's header inviting the user to host a challenge: its text, text colour and
 * image.
 */
public abstract class SydeTorConfig {
    public abstract String getText();

    public abstract String getTextColor();

    public abstract String getImage();
}
