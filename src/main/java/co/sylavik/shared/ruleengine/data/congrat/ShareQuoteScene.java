/*
 * Builds a share-quote congrat scene from a picture path, optional texts, a stats flag and an
 * optional offer config. resolve copies these into a new scene, formatting only the subtitle and
 * the button text. The transient fields hold what is decided at show time: whether the quote and
 * the premium offer show, and the ritual's completion stats. shouldBeDisplayed reports the quote
 * flag and validate requires the picture path. equals and hashCode compare only the fields a
 * script sets, leaving out deeplink and the transient state.
 */
package co.sylavik.shared.ruleengine.data.congrat;

import java.util.Objects;

import ritual.progress.RitualCompletionStats;
import text.TextFormatter;
import util.Preconditions;

/**
 * Congrat scene with a quote picture to share, an optional subtitle, and optionally the ritual's
 * stats and a premium offer. The scene presenter sets the show flags before the scene is shown.
 */
public class ShareQuoteScene extends Scene {

    private String imagePath;
    private String subtitle;
    private String shareButtonText;
    private boolean showStat;
    /**
     * resolve copies the reference, so a resolved copy shares this config. Its own equals makes
     * two scenes with equal configs compare equal.
     */
    private ShareQuoteSceneOfferConfig offerConfig;
    /** Opened when the share button or the picture is tapped (ShareQuoteSceneFragment). */
    private String deeplink;
    /**
     * transient keeps the show-time state out of Java serialization. showQuote starts true, so the
     * scene shows unless it is turned off.
     */
    private transient boolean showQuote = true;
    private transient boolean showGoPremium;
    private transient RitualCompletionStats ritualStats;

    public ShareQuoteScene() {
    }

    public String getImagePath() {
        return imagePath;
    }

    public ShareQuoteScene setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public ShareQuoteScene setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public String getShareButtonText() {
        return shareButtonText;
    }

    public ShareQuoteScene setShareButtonText(String shareButtonText) {
        this.shareButtonText = shareButtonText;
        return this;
    }

    public boolean shouldShowStat() {
        return showStat;
    }

    public ShareQuoteScene withShowStat(boolean showStat) {
        this.showStat = showStat;
        return this;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public ShareQuoteSceneOfferConfig getOfferConfig() {
        return offerConfig;
    }

    public ShareQuoteScene withOfferConfig(ShareQuoteSceneOfferConfig offerConfig) {
        this.offerConfig = offerConfig;
        return this;
    }

    public ShareQuoteScene withIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public ShareQuoteScene withDuration(int durationInSeconds) {
        // Converts seconds to milliseconds in long arithmetic, so 8 becomes 8000.
        this.duration = durationInSeconds * 1000L;
        return this;
    }

    public boolean shouldShowQuote() {
        return showQuote;
    }

    public void setShowQuote(boolean showQuote) {
        this.showQuote = showQuote;
    }

    public boolean shouldShowGoPremium() {
        return showGoPremium;
    }

    public void setShowGoPremium(boolean showGoPremium) {
        this.showGoPremium = showGoPremium;
    }

    public RitualCompletionStats getRitualStats() {
        return ritualStats;
    }

    public void setRitualStats(RitualCompletionStats ritualStats) {
        this.ritualStats = ritualStats;
    }

    /** The scene shows only when its quote can be shown (online, or its picture is at hand). */
    public boolean shouldBeDisplayed() {
        // Returns the same value as shouldShowQuote, so a scene whose quote is turned off is
        // skipped as a whole.
        return showQuote;
    }

    @Override
    public Scene resolve(TextFormatter textFormatter) {
        // resolve does not copy the transient fields, so the copy starts with their defaults:
        // quote shown, no premium offer and no stats. Show-time state must therefore be set on the
        // resolved scene.
        ShareQuoteScene clone = new ShareQuoteScene();
        clone.identifier = identifier;
        clone.duration = duration;
        clone.showContinue = showContinue;
        // The picture path is copied as is, without going through the formatter the texts use.
        clone.imagePath = imagePath;
        clone.subtitle = textFormatter.format(subtitle);
        clone.shareButtonText = textFormatter.format(shareButtonText);
        clone.showStat = showStat;
        clone.offerConfig = offerConfig;
        clone.deeplink = deeplink;
        return clone;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkMandatory("Could not validate ShareQuoteScene: imagePath is mandatory", imagePath);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        ShareQuoteScene that = (ShareQuoteScene) o;
        // Scene.equals has already matched the class. deeplink and the transient show-time fields
        // play no part in equality.
        return showStat == that.showStat && Objects.equals(imagePath, that.imagePath) && Objects.equals(subtitle, that.subtitle)
                && Objects.equals(shareButtonText, that.shareButtonText) && Objects.equals(offerConfig, that.offerConfig);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), imagePath, subtitle, shareButtonText, showStat, offerConfig);
    }
}
