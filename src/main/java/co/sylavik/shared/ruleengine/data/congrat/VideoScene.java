/*
 * Holds a scene that plays a video from a URL over a background color. The Builder collects
 * identifier, url and color and passes itself to a constructor that forwards to the three-argument
 * one. validate requires url and backgroundColor, and the continue option is always reported as
 * off.
 */
package co.sylavik.shared.ruleengine.data.congrat;

import util.Preconditions;

public class VideoScene extends SceneWithSelfDeterminingDuration {

    public static final class Builder {

        protected String identifier;
        protected String url;
        protected String backgroundColor;

        public Builder withBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder withIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder withUrl(String url) {
            this.url = url;
            return this;
        }

        public VideoScene build() {
            return new VideoScene(this);
        }
    }

    private String url;
    private String backgroundColor;

    public VideoScene(String identifier, String url, String backgroundColor) {
        this.identifier = identifier;
        this.url = url;
        this.backgroundColor = backgroundColor;
    }

    public VideoScene(Builder videoSceneBuilder) {
        // Reads the builder's three fields once, so changes made to the builder afterward do not
        // reach this scene.
        this(videoSceneBuilder.identifier, videoSceneBuilder.url, videoSceneBuilder.backgroundColor);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        VideoScene that = (VideoScene) o;

        // Beyond the superclass check, two video scenes match only when their url and background
        // color strings are equal.
        if (!url.equals(that.url)) return false;
        return backgroundColor.equals(that.backgroundColor);
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public String getType() {
        return "Video Scene";
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and chains url and then backgroundColor with multiplier
        // 31, covering the same fields that equals compares.
        return 31 * (31 * super.hashCode() + url.hashCode()) + backgroundColor.hashCode();
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean shouldShowContinue() {
        // Returns false whatever the inherited showContinue value is; the Builder has no setter
        // for it.
        return false;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkMandatory("Could not validate VideoScene: withUrl() is mandatory", url);
        Preconditions.checkMandatory("Could not validate VideoScene: withBackgroundColor() is mandatory", backgroundColor);
    }
}
