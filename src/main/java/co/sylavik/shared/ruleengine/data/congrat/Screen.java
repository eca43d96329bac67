/*
 * Gathers the ordered scenes of one congrat screen together with its background settings and its
 * call-to-action title and deeplink. Scripts add scenes one at a time through addScene, which
 * validates each scene before appending it, while the full constructor takes a ready list.
 * validate checks the screen as a whole: it needs at least one scene, and each scene must validate
 * again.
 */
package co.sylavik.shared.ruleengine.data.congrat;

import java.util.ArrayList;
import java.util.List;

import util.Preconditions;

/**
 * A congrat screen: the scenes a script adds, in order, with the screen's background and its
 * call to action.
 */
public class Screen {

    /**
     * Final and never null, because every constructor assigns a new ArrayList. The order of
     * insertion is the order in which the scenes are kept.
     */
    private final List<Scene> scenes;
    private String backgroundImage;
    private String ctaTitle;
    private String ctaDeeplink;
    private String backgroundColor;
    private String customBackgroundImage;
    private boolean customBackgroundImageFullScreen;

    public Screen() {
        this.scenes = new ArrayList<>();
    }

    public Screen(String ctaTitle) {
        // this() creates the empty scene list before the title is set.
        this();
        this.ctaTitle = ctaTitle;
    }

    public Screen(List<Scene> scenes, String backgroundImage, String ctaTitle, String ctaDeeplink, String backgroundColor, String customBackgroundImage, boolean customBackgroundImageFullScreen) {
        // Copies the given list, so later changes to the caller's list do not reach the screen.
        // These scenes are not validated here.
        this.scenes = new ArrayList<>(scenes);
        this.backgroundImage = backgroundImage;
        this.ctaTitle = ctaTitle;
        this.ctaDeeplink = ctaDeeplink;
        this.backgroundColor = backgroundColor;
        this.customBackgroundImage = customBackgroundImage;
        this.customBackgroundImageFullScreen = customBackgroundImageFullScreen;
    }

    /** Called by scripts: validates the scene and appends it. */
    public Screen addScene(Scene scene) {
        // Validation runs before the add, so a scene that fails is never appended and the
        // exception reaches the script.
        scene.validate();
        scenes.add(scene);
        return this;
    }

    public List<Scene> getScenes() {
        // Returns the internal list itself. Scenes added through it skip addScene's check until
        // validate runs.
        return scenes;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getCtaTitle() {
        return ctaTitle;
    }

    public void setCtaTitle(String ctaTitle) {
        this.ctaTitle = ctaTitle;
    }

    public String getCtaDeeplink() {
        return ctaDeeplink;
    }

    public void setCtaDeeplink(String ctaDeeplink) {
        this.ctaDeeplink = ctaDeeplink;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getCustomBackgroundImage() {
        return customBackgroundImage;
    }

    public void setCustomBackgroundImage(String customBackgroundImage) {
        this.customBackgroundImage = customBackgroundImage;
    }

    public boolean isCustomBackgroundImageFullScreen() {
        return customBackgroundImageFullScreen;
    }

    public void setCustomBackgroundImageFullScreen(boolean customBackgroundImageFullScreen) {
        this.customBackgroundImageFullScreen = customBackgroundImageFullScreen;
    }

    /** Every scene must validate; a screen needs at least one. */
    public void validate() throws RuntimeException {
        // A screen with no scenes fails here, for example one built with the ctaTitle constructor
        // and never given a scene.
        Preconditions.checkState(!scenes.isEmpty(), "Screen contains no scene");
        // Validates each scene again, which covers scenes that arrived through the list
        // constructor or through getScenes.
        for (Scene scene : scenes) {
            scene.validate();
        }
    }
}
