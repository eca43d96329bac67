package co.sylavik.shared.config.share.model;

/**
 * How the share choices are shown: in the app's own share sheet, or in Android's chooser.
 * Config and deep links name it in upper case.
 */
public enum ShareOptionPresentation {
    SHEET,
    CHOOSER
}
