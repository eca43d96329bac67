/*
 * Holds an id, an image path, optional deeplink, video path and background colors, and up to two
 * nested CtaConfig objects. validate checks id and imagePath, then overwrites and checks its own
 * background colors. It then validates each non-null CtaConfig, which overwrites that CTA's
 * background colors in turn. One validate call can therefore change this object and both nested
 * ones.
 */
package co.sylavik.shared.ruleengine.data;

import validation.Preconditions;

import androidx.compose.ui.platform.b2_2;

import java.util.Objects;

public class HomeTopImageContent extends WelcomeHeaderContent {
    private String id;
    private String imagePath;
    private CtaConfig positiveCtaConfig;
    private CtaConfig negativeCtaConfig;
    private String deeplink;
    private String topBackgroundColor;
    private String bottomBackgroundColor;
    private String videoPath;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeTopImageContent)) return false;
        HomeTopImageContent that = (HomeTopImageContent) o;
        // videoPath takes no part in equality, so two objects differing only in video path are
        // equal. id and imagePath are dereferenced directly and must be non-null on the receiver.
        // The CTA configs compare through CtaConfig.equals when both are non-null.
        return id.equals(that.id)
                && imagePath.equals(that.imagePath)
                && Objects.equals(positiveCtaConfig, that.positiveCtaConfig)
                && Objects.equals(negativeCtaConfig, that.negativeCtaConfig)
                && Objects.equals(deeplink, that.deeplink)
                && Objects.equals(topBackgroundColor, that.topBackgroundColor)
                && Objects.equals(bottomBackgroundColor, that.bottomBackgroundColor);
    }

    public String getBottomBackgroundColor() {
        return bottomBackgroundColor;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public CtaConfig getNegativeCtaConfig() {
        return negativeCtaConfig;
    }

    public CtaConfig getPositiveCtaConfig() {
        return positiveCtaConfig;
    }

    public String getTopBackgroundColor() {
        return topBackgroundColor;
    }

    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public int hashCode() {
        // Covers the same seven fields as equals and leaves out videoPath, which keeps equal
        // objects hashing alike.
        return Objects.hash(
                id,
                imagePath,
                positiveCtaConfig,
                negativeCtaConfig,
                deeplink,
                topBackgroundColor,
                bottomBackgroundColor
        );
    }

    public void setBottomBackgroundColor(String bottomBackgroundColor) {
        this.bottomBackgroundColor = bottomBackgroundColor;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setNegativeCtaConfig(CtaConfig negativeCtaConfig) {
        this.negativeCtaConfig = negativeCtaConfig;
    }

    public void setPositiveCtaConfig(CtaConfig positiveCtaConfig) {
        this.positiveCtaConfig = positiveCtaConfig;
    }

    public void setTopBackgroundColor(String topBackgroundColor) {
        this.topBackgroundColor = topBackgroundColor;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }


    public void validate() {
        Preconditions.checkNotEmpty("'id' shouldn't be empty", id);
        Preconditions.checkNotEmpty("'imagePath' shouldn't be empty", imagePath);
        // Both background colors are replaced by the Z0 result before the color checks, in the
        // same order CtaConfig.validate uses for its own backgrounds.
        topBackgroundColor = b2_2.Z0(topBackgroundColor);
        bottomBackgroundColor = b2_2.Z0(bottomBackgroundColor);
        Preconditions.checkOptionalColor("topBackgroundColor", topBackgroundColor);
        Preconditions.checkOptionalColor("bottomBackgroundColor", bottomBackgroundColor);

        // Either CTA may be absent. A present one is validated only after this object's own
        // checks, so its failures surface once id, imagePath and the colors have passed. deeplink
        // and videoPath are not examined anywhere in validate.
        if (positiveCtaConfig != null) {
            positiveCtaConfig.validate();
        }
        if (negativeCtaConfig != null) {
            negativeCtaConfig.validate();
        }
    }
}
