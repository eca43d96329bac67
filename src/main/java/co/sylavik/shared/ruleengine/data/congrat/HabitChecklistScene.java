/*
 * Builds a habit-checklist congrat scene from a title, a subtitle and a close-control flag.
 * resolve copies every field into a new scene, formatting the two texts and keeping the flags and
 * duration as set. validate requires the title. equals compares the close flag and both texts on
 * top of Scene's fields.
 */
package co.sylavik.shared.ruleengine.data.congrat;

import java.util.Objects;

import text.TextFormatter;
import util.Preconditions;

/** Congrat scene with the ritual's habit checklist, optionally closable. */
public class HabitChecklistScene extends Scene {

    private String title;
    private String subtitle;
    /**
     * Defaults to false, so the close control stays hidden unless withShowClose(true) is called.
     */
    private boolean showClose;

    public HabitChecklistScene() {
    }

    public String getTitle() {
        return title;
    }

    public HabitChecklistScene setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public HabitChecklistScene setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public boolean shouldShowClose() {
        return showClose;
    }

    public HabitChecklistScene withShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public HabitChecklistScene withIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public HabitChecklistScene withDuration(int durationInSeconds) {
        // Converts seconds to milliseconds in long arithmetic, so 2 becomes 2000.
        this.duration = durationInSeconds * 1000L;
        return this;
    }

    public HabitChecklistScene withShowContinue(boolean showContinue) {
        this.showContinue = showContinue;
        return this;
    }

    @Override
    public Scene resolve(TextFormatter textFormatter) {
        HabitChecklistScene clone = new HabitChecklistScene();
        clone.identifier = identifier;
        clone.duration = duration;
        clone.showContinue = showContinue;
        // The close flag must be copied by hand; without this line the new scene would reset it to
        // false.
        clone.showClose = showClose;
        clone.title = textFormatter.format(title);
        clone.subtitle = textFormatter.format(subtitle);
        return clone;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkMandatory("Could not validate HabitChecklistScene: title is mandatory", title);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        HabitChecklistScene that = (HabitChecklistScene) o;
        // Scene.equals has already matched the class, so the cast holds; the close flag counts
        // toward equality along with both texts.
        return showClose == that.showClose
                && Objects.equals(title, that.title)
                && Objects.equals(subtitle, that.subtitle);
    }

    @Override
    public int hashCode() {
        // showClose is left out of the hash. Scenes that differ only in it share a hash code,
        // which still agrees with equals.
        return Objects.hash(super.hashCode(), title, subtitle);
    }
}
