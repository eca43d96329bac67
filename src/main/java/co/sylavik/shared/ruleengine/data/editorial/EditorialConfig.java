/*
 * Top-level editorial settings: tabs, a version string and display options. Field initializers
 * supply defaults that the no-argument constructor keeps. The full constructor rejects null tabs
 * or version and overwrites every other field except tabsAlignment, even with null. validate
 * requires version and tabs, then validates each tab.
 */
package co.sylavik.shared.ruleengine.data.editorial;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.Objects;

/**
 * Represents the Editorial config in app, holding the tabs to display.
 */
public class EditorialConfig implements Validatable {
    private String accentColor;
    private EditorialTabConfig[] tabs;
    /**
     * Defaults: subtitles and buttons are off, labels are on, and tabs scroll; these hold only
     * when the no-argument constructor is used.
     */
    private boolean showSubtitlesInInferredCards = false;
    private boolean showButtonInBigChallengeCards = false;
    private boolean showLabelsInInferredCards = true;
    private TabMode tabMode = TabMode.SCROLL;
    /** How the tab titles are aligned (read from the config JSON; null when not given). */
    private String tabsAlignment;
    private EditorialFullBleedActionStyle fullBleedActionStyle = EditorialFullBleedActionStyle.INSIDE;
    /**
     * Default taken from VideoTrailerMode.defaultMode().
     */
    private VideoTrailerMode videoTrailerMode = VideoTrailerMode.defaultMode();
    private String version;

    /**
     * Keeps the field initializer defaults; tabs and version stay null, so validate fails until
     * they are set.
     */
    public EditorialConfig() {
    }

    public String getAccentColor() {
        return accentColor;
    }

    public EditorialFullBleedActionStyle getFullBleedActionStyle() {
        return fullBleedActionStyle;
    }

    public TabMode getTabMode() {
        return tabMode;
    }

    public String getTabsAlignment() {
        return tabsAlignment;
    }

    public EditorialTabConfig[] getTabs() {
        return tabs;
    }

    public String getVersion() {
        return version;
    }

    public VideoTrailerMode getVideoTrailerMode() {
        return videoTrailerMode;
    }

    public boolean showButtonInBigChallengeCards() {
        return showButtonInBigChallengeCards;
    }

    public boolean showLabelsInInferredCards() {
        return showLabelsInInferredCards;
    }

    public boolean showSubtitlesInInferredCards() {
        return showSubtitlesInInferredCards;
    }

    @Override
    public void validate() {
        // Checks version before tabs, so with both missing the exception comes from version.
        Objects.requireNonNull(version);
        Objects.requireNonNull(tabs);
        // A null element in tabs raises a NullPointerException here, and a failing tab's exception
        // propagates out of validate.
        for (EditorialTabConfig tab : tabs) {
            tab.validate();
        }
    }

    /**
     * SCROLL is the default chosen in the field initializer.
     */
    public enum TabMode {
        SCROLL, SWITCH
    }

    public EditorialConfig(EditorialTabConfig[] tabs,
                           String version,
                           boolean showSubtitlesInInferredCards,
                           boolean showButtonInBigChallengeCards,
                           boolean showLabelsInInferredCards,
                           TabMode tabMode,
                           EditorialFullBleedActionStyle fullBleedActionStyle,
                           String accentColor,
                           VideoTrailerMode videoTrailerMode) {
        // Checks only tabs and version. The tabs are not validated here, and a null tabMode,
        // style, accent or trailer mode passed in replaces the default.
        Preconditions.checkNotNull(tabs, "tabs==null");
        Preconditions.checkNotNull(version, "version==null");
        this.tabs = tabs;
        this.version = version;
        this.showSubtitlesInInferredCards = showSubtitlesInInferredCards;
        this.showButtonInBigChallengeCards = showButtonInBigChallengeCards;
        this.showLabelsInInferredCards = showLabelsInInferredCards;
        this.tabMode = tabMode;
        this.fullBleedActionStyle = fullBleedActionStyle;
        this.accentColor = accentColor;
        this.videoTrailerMode = videoTrailerMode;
    }
}
