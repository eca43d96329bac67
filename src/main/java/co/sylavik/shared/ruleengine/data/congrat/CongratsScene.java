/*
 * A congrat scene is filled through chained setters that return the same instance. resolve() then
 * makes a copy with the text formatter applied to the title and subtitle. validate() requires only
 * the title, and equality adds title and subtitle to what the parent compares.
 */
package co.sylavik.shared.ruleengine.data.congrat;

import java.util.Objects;

import text.TextFormatter;
import util.Preconditions;

/** Congrat scene with a title and a subtitle; the congrat screen advances it itself, after a delay that depends on the sound setting. */
public class CongratsScene extends SceneWithSelfDeterminingDuration {

    private String title;
    private String subtitle;

    public CongratsScene() {
    }

    public String getTitle() {
        return title;
    }

    public CongratsScene setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public CongratsScene setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public CongratsScene withIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public CongratsScene withDuration(int durationInSeconds) {
        // Stores milliseconds. The long literal makes the product a long, so 3 seconds becomes
        // 3000, and large second counts do not overflow int arithmetic.
        this.duration = durationInSeconds * 1000L;
        return this;
    }

    public CongratsScene withShowContinue(boolean showContinue) {
        this.showContinue = showContinue;
        return this;
    }

    @Override
    public Scene resolve(TextFormatter textFormatter) {
        // A fresh scene is built so this one keeps its unformatted texts and can be resolved again
        // with another formatter.
        CongratsScene clone = new CongratsScene();
        clone.identifier = identifier;
        clone.duration = duration;
        clone.showContinue = showContinue;
        clone.title = textFormatter.format(title);
        clone.subtitle = textFormatter.format(subtitle);
        return clone;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkMandatory("Could not validate CongratsScene: title is mandatory", title);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        CongratsScene that = (CongratsScene) o;
        return true
                && Objects.equals(title, that.title)
                && Objects.equals(subtitle, that.subtitle);
    }

    @Override
    public int hashCode() {
        // Folds the parent's hash in, matching equals, which first requires super.equals to hold.
        return Objects.hash(super.hashCode(), title, subtitle);
    }
}
