/*
 * Declares the state's getters and adds two helpers built only on them: getCurrentItem resolves
 * the page at the current index, and withButtons swaps both buttons through toBuilder. The
 * reducers rely on both when they read the current page and refresh navigation.
 */
package app.zentetor;

import app.content5.ContentPage;
import app.content5.PageButton;
import app.content5.ZenteTorBase;

/**
 * Read side of the paged content state. toBuilder returns a ZenteTorState.Builder, so
 * withButtons always yields a ZenteTorState.
 */
public abstract class ZenteTorStateBase {

    public abstract String getContentId();

    public abstract ZenteTorBase getZenteTor();

    public abstract Integer getCurrentPageIndex();

    public abstract Integer getPercentageCompleted();

    public abstract int getPageTurnDirection();

    public abstract PageButton getLeftButton();

    public abstract PageButton getRightButton();

    public abstract boolean isFullScreen();

    public abstract String getFullScreenThemeColor();

    public abstract String getFullScreenBackgroundVideoUrl();

    public abstract boolean getHasShareButton();

    public abstract int getMascotHeightNeeded();

    public abstract int getMascotAppearanceCount();

    public abstract boolean shouldShowMascot();

    public abstract int getPageScore();

    public final ContentPage getCurrentItem() {
        // Null when content or index is missing or the index is past the end; e.g. with 3 pages
        // index 2 gives the last page and index 3 gives null.
        if (getZenteTor() != null && getCurrentPageIndex() != null
            && getZenteTor().getPages().size() > getCurrentPageIndex().intValue()) {
            return getZenteTor().getPages().get(getCurrentPageIndex());
        }
        return null;
    }

    public abstract ZenteTorState.Builder toBuilder();

    public final ZenteTorState withButtons(PageButton left, PageButton right) {
        // Both buttons are replaced together, and build's required-property checks run again.
        ZenteTorState.Builder builder = toBuilder();
        builder.leftButton = left;
        builder.rightButton = right;
        return builder.build();
    }

    public abstract static class Builder {}
}
