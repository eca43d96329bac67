/*
 * Builds a congrat scene from a title, a subtitle and an icon path with chainable setters. resolve
 * turns it into a new scene whose three strings have gone through a TextFormatter. validate
 * insists on the title alone. equals and hashCode extend Scene's comparison of identifier,
 * duration and continue flag with the three strings.
 */
package co.sylavik.shared.ruleengine.data.congrat;

import java.util.Objects;

import text.TextFormatter;
import util.Preconditions;

/** Congrat scene with a title, a subtitle and an icon (an image or a Lottie path, local or http). */
public class DynamicScene extends Scene {

    private String title;
    private String subtitle;
    private String iconPath;

    public DynamicScene() {
    }

    public String getTitle() {
        return title;
    }

    public DynamicScene setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public DynamicScene setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public String getIconPath() {
        return iconPath;
    }

    public DynamicScene setIconPath(String iconPath) {
        this.iconPath = iconPath;
        return this;
    }

    public DynamicScene withIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public DynamicScene withDuration(int durationInSeconds) {
        // Converts seconds to milliseconds in long arithmetic, so 10 becomes 10000.
        this.duration = durationInSeconds * 1000L;
        return this;
    }

    public DynamicScene withShowContinue(boolean showContinue) {
        this.showContinue = showContinue;
        return this;
    }

    @Override
    public Scene resolve(TextFormatter textFormatter) {
        // Resolving yields a copy, so the scene a script built stays unformatted.
        DynamicScene clone = new DynamicScene();
        clone.identifier = identifier;
        clone.duration = duration;
        clone.showContinue = showContinue;
        clone.title = textFormatter.format(title);
        clone.subtitle = textFormatter.format(subtitle);
        // The icon path goes through the formatter like the texts do, unlike ShareQuoteScene,
        // which copies its imagePath unchanged.
        clone.iconPath = textFormatter.format(iconPath);
        return clone;
    }

    @Override
    public void validate() throws RuntimeException {
        // The subtitle and the icon path may be left unset.
        Preconditions.checkMandatory("Could not validate DynamicScene: title is mandatory", title);
    }

    @Override
    public boolean equals(Object o) {
        // The cast cannot fail, since Scene.equals has already rejected any object of another
        // class.
        if (!super.equals(o)) return false;
        DynamicScene that = (DynamicScene) o;
        return true
                && Objects.equals(title, that.title)
                && Objects.equals(subtitle, that.subtitle)
                && Objects.equals(iconPath, that.iconPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), title, subtitle, iconPath);
    }
}
