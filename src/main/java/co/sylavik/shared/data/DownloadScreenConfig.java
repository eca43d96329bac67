/*
 * Describes a download screen's background image, Lottie URL, title, title color and dark-scrim
 * flag; validate requires a title and rewrites titleColor through b2_2.Z0 before checking it as a
 * color.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

import validation.Preconditions;

import java.io.Serializable;

public class DownloadScreenConfig implements Serializable, Validatable {

    private String backgroundImage;

    private String lottieUrl;

    private String title;

    private boolean darkScrim;

    private String titleColor;

    public DownloadScreenConfig() {

    }

    /**
     * Sets only the three given fields; darkScrim stays false and titleColor null unless assigned
     * some other way.
     */
    public DownloadScreenConfig(String backgroundImage, String lottieUrl, String title) {
        this.backgroundImage = backgroundImage;
        this.lottieUrl = lottieUrl;
        this.title = title;
    }

    /**
     * Unlike Onboarding.createInstance, this does not call validate, so a null title is accepted
     * here.
     */
    public static DownloadScreenConfig createInstance(String backgroundImage, String lottieUrl, String title) {
        return new DownloadScreenConfig(backgroundImage, lottieUrl, title);
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getLottieUrl() {
        return lottieUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public boolean hasBackgroundImage() {
        return b2_2.t0(backgroundImage);
    }

    public boolean hasDarkScrim() {
        return darkScrim;
    }

    public boolean hasLottieUrl() {
        return b2_2.t0(lottieUrl);
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.requireNonNull(title, "title==null");
        // The result of b2_2.Z0 replaces the stored titleColor before checkColor, so validate
        // changes the object and getTitleColor afterwards returns that replaced value.
        titleColor = b2_2.Z0(titleColor);
        Preconditions.checkColor("titleColor", titleColor);
    }
}
