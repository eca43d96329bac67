/*
 * Holds the image, title and button text of a premium offer as an immutable value set once in the
 * constructor. equals and hashCode cover all three fields, so ShareQuoteScene can compare and hash
 * scenes by their offer.
 */
package co.sylavik.shared.ruleengine.data.congrat;

import java.util.Objects;

/** The premium offer a share-quote scene can show under the quote: its image and its texts. */
public class ShareQuoteSceneOfferConfig {

    private final String image;
    private final String title;
    private final String buttonText;

    public ShareQuoteSceneOfferConfig(String image, String title, String buttonText) {
        this.image = image;
        this.title = title;
        this.buttonText = buttonText;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getButtonText() {
        return buttonText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShareQuoteSceneOfferConfig that = (ShareQuoteSceneOfferConfig) o;
        // Any of the three fields may be null; Objects.equals treats two nulls as equal.
        return Objects.equals(image, that.image) && Objects.equals(title, that.title) && Objects.equals(buttonText, that.buttonText);
    }

    @Override
    public int hashCode() {
        return Objects.hash(image, title, buttonText);
    }
}
