/*
 * Builds a goal-progress congrat scene from a title and a subtitle. As a
 * SceneWithSelfDeterminingDuration, it is a scene whose showing time comes from its content rather
 * than from a script timer. resolve returns a copy with both texts formatted, and validate
 * requires the title. equals and hashCode add the two texts to Scene's fields.
 */
package co.sylavik.shared.ruleengine.data.congrat;

import java.util.Objects;

import text.TextFormatter;
import util.Preconditions;

/** Congrat scene that shows the progress toward the user's goal, with a title and a subtitle. */
public class GoalProgressScene extends SceneWithSelfDeterminingDuration {

    private String title;
    private String subtitle;

    public GoalProgressScene() {
    }

    public String getTitle() {
        return title;
    }

    public GoalProgressScene setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public GoalProgressScene setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public GoalProgressScene withIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public GoalProgressScene withDuration(int durationInSeconds) {
        // Stored in milliseconds like every other scene, so 4 gives 4000. Per the parent class,
        // the presenter does not advance this kind of scene on a timer.
        this.duration = durationInSeconds * 1000L;
        return this;
    }

    public GoalProgressScene withShowContinue(boolean showContinue) {
        this.showContinue = showContinue;
        return this;
    }

    @Override
    public Scene resolve(TextFormatter textFormatter) {
        // The copy gets the formatted texts, and the template the script built keeps its raw ones.
        GoalProgressScene clone = new GoalProgressScene();
        clone.identifier = identifier;
        clone.duration = duration;
        clone.showContinue = showContinue;
        clone.title = textFormatter.format(title);
        clone.subtitle = textFormatter.format(subtitle);
        return clone;
    }

    @Override
    public void validate() throws RuntimeException {
        // Only the title is mandatory; the subtitle may stay unset.
        Preconditions.checkMandatory("Could not validate GoalProgressScene: title is mandatory", title);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        GoalProgressScene that = (GoalProgressScene) o;
        return true
                && Objects.equals(title, that.title)
                && Objects.equals(subtitle, that.subtitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), title, subtitle);
    }
}
