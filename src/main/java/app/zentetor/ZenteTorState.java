/*
 * Holds one immutable snapshot of the paged content screen: the content and current page,
 * progress, buttons, full-screen styling, share and mascot settings and the running page score.
 * Every field is final, so reducers change a state by calling toBuilder, setting public Builder
 * fields and calling build, which checks the required properties and creates a new instance.
 * equals and hashCode both cover all fifteen properties, so two states from different builders are
 * equal when their values match. Event carries the single CONTENT_CONSUMED value.
 */
package app.zentetor;

import app.callbacks3.IntHelper;
import app.camera.UnitNames;
import app.camera.impl.ToStringHelper;
import app.content5.PageButton;
import app.content5.ZenteTorBase;

public final class ZenteTorState extends ZenteTorStateBase {
    /**
     * ZenteTorEffect passes this id to pageRepository.getContent; the initial state leaves it
     * null.
     */
    public final String contentId;
    /**
     * Holds the pages; reducers replace it with a rebuilt copy whose page list is a new ArrayList
     * rather than changing its pages in place.
     */
    public final ZenteTorBase zenteTor;
    /**
     * Null means no page is selected. contentId, zenteTor, the buttons and the full-screen
     * color and video URL may also be null.
     */
    public final Integer currentPageIndex;
    /**
     * build rejects null here; the initial state starts it at 0 and GoToNextPageReducer refreshes
     * it through the navigator's withPercentageCompleted.
     */
    public final Integer percentageCompleted;
    /**
     * A plain int in which 0 counts as unset; equals compares it with IntHelper.areEqual, hashCode
     * uses IntHelper.ordinal and toString prints UnitNames.directionName.
     */
    public final int pageTurnDirection;
    /**
     * Both buttons are rebuilt by the navigator through withButtons after each reducer step shown.
     */
    public final PageButton leftButton;
    public final PageButton rightButton;
    public final boolean isFullScreen;
    public final String fullScreenThemeColor;
    public final String fullScreenBackgroundVideoUrl;
    public final boolean hasShareButton;
    /**
     * The initial state sets 124.
     */
    public final int mascotHeightNeeded;
    public final int mascotAppearanceCount;
    public final boolean shouldShowMascot;
    /**
     * Running score: GoToNextPageReducer adds each scored page's questions score to it and may
     * read it when picking an outcome.
     */
    public final int pageScore;

    /**
     * Stores the values as given without checks; the required-property checks exist only in
     * Builder.build.
     */
    public ZenteTorState(String contentId, ZenteTorBase zenteTor, Integer currentPageIndex,
            Integer percentageCompleted, int pageTurnDirection, PageButton leftButton, PageButton rightButton,
            boolean isFullScreen, String fullScreenThemeColor, String fullScreenBackgroundVideoUrl,
            boolean hasShareButton, int mascotHeightNeeded, int mascotAppearanceCount, boolean shouldShowMascot,
            int pageScore) {
        this.contentId = contentId;
        this.zenteTor = zenteTor;
        this.currentPageIndex = currentPageIndex;
        this.percentageCompleted = percentageCompleted;
        this.pageTurnDirection = pageTurnDirection;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.isFullScreen = isFullScreen;
        this.fullScreenThemeColor = fullScreenThemeColor;
        this.fullScreenBackgroundVideoUrl = fullScreenBackgroundVideoUrl;
        this.hasShareButton = hasShareButton;
        this.mascotHeightNeeded = mascotHeightNeeded;
        this.mascotAppearanceCount = mascotAppearanceCount;
        this.shouldShowMascot = shouldShowMascot;
        this.pageScore = pageScore;
    }

    @Override
    public final String getContentId() {
        return contentId;
    }

    @Override
    public final Integer getCurrentPageIndex() {
        return currentPageIndex;
    }

    @Override
    public final String getFullScreenBackgroundVideoUrl() {
        return fullScreenBackgroundVideoUrl;
    }

    @Override
    public final String getFullScreenThemeColor() {
        return fullScreenThemeColor;
    }

    /**
     * Compares against any ZenteTorStateBase through its getters. percentageCompleted is
     * compared without a null check because Builder.build never lets it be null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ZenteTorStateBase) {
            ZenteTorStateBase that = (ZenteTorStateBase) o;
            return (contentId == null ? that.getContentId() == null : contentId.equals(that.getContentId()))
                && (zenteTor == null ? that.getZenteTor() == null : zenteTor.equals(that.getZenteTor()))
                && (currentPageIndex == null ? that.getCurrentPageIndex() == null
                    : currentPageIndex.equals(that.getCurrentPageIndex()))
                && percentageCompleted.equals(that.getPercentageCompleted())
                && IntHelper.areEqual(pageTurnDirection, that.getPageTurnDirection())
                && (leftButton == null ? that.getLeftButton() == null : leftButton.equals(that.getLeftButton()))
                && (rightButton == null ? that.getRightButton() == null : rightButton.equals(that.getRightButton()))
                && isFullScreen == that.isFullScreen()
                && (fullScreenThemeColor == null ? that.getFullScreenThemeColor() == null
                    : fullScreenThemeColor.equals(that.getFullScreenThemeColor()))
                && (fullScreenBackgroundVideoUrl == null ? that.getFullScreenBackgroundVideoUrl() == null
                    : fullScreenBackgroundVideoUrl.equals(that.getFullScreenBackgroundVideoUrl()))
                && hasShareButton == that.getHasShareButton()
                && mascotHeightNeeded == that.getMascotHeightNeeded()
                && mascotAppearanceCount == that.getMascotAppearanceCount()
                && shouldShowMascot == that.shouldShowMascot()
                && pageScore == that.getPageScore();
        }
        return false;
    }

    @Override
    public final boolean getHasShareButton() {
        return hasShareButton;
    }

    @Override
    public final boolean isFullScreen() {
        return isFullScreen;
    }

    @Override
    public final PageButton getLeftButton() {
        return leftButton;
    }

    /**
     * Each step XORs one field's hash into the running value and multiplies by 1000003, starting
     * from contentId's hash XOR 0xf4243 and ending with a plain XOR of pageScore; nulls count as 0
     * and booleans as 1231 or 1237, the values Boolean.hashCode uses.
     */
    @Override
    public final int hashCode() {
        int hash = ((contentId == null ? 0 : contentId.hashCode()) ^ 0xf4243) * 1000003;
        hash = (hash ^ (zenteTor == null ? 0 : zenteTor.hashCode())) * 1000003;
        hash = (hash ^ (currentPageIndex == null ? 0 : currentPageIndex.hashCode())) * 1000003;
        hash = (hash ^ percentageCompleted.hashCode()) * 1000003;
        hash = (hash ^ IntHelper.ordinal(pageTurnDirection)) * 1000003;
        hash = (hash ^ (leftButton == null ? 0 : leftButton.hashCode())) * 1000003;
        hash = (hash ^ (rightButton == null ? 0 : rightButton.hashCode())) * 1000003;
        hash = (hash ^ (isFullScreen ? 1231 : 1237)) * 1000003;
        hash = (hash ^ (fullScreenThemeColor == null ? 0 : fullScreenThemeColor.hashCode())) * 1000003;
        hash = (hash ^ (fullScreenBackgroundVideoUrl == null ? 0 : fullScreenBackgroundVideoUrl.hashCode())) * 1000003;
        hash = (hash ^ (hasShareButton ? 1231 : 1237)) * 1000003;
        hash = (hash ^ mascotHeightNeeded) * 1000003;
        hash = (hash ^ mascotAppearanceCount) * 1000003;
        hash = (hash ^ (shouldShowMascot ? 1231 : 1237)) * 1000003;
        return hash ^ pageScore;
    }

    @Override
    public final int getMascotAppearanceCount() {
        return mascotAppearanceCount;
    }

    @Override
    public final int getMascotHeightNeeded() {
        return mascotHeightNeeded;
    }

    @Override
    public final int getPageScore() {
        return pageScore;
    }

    @Override
    public final int getPageTurnDirection() {
        return pageTurnDirection;
    }

    @Override
    public final ZenteTorBase getZenteTor() {
        return zenteTor;
    }

    @Override
    public final Integer getPercentageCompleted() {
        return percentageCompleted;
    }

    @Override
    public final PageButton getRightButton() {
        return rightButton;
    }

    @Override
    public final boolean shouldShowMascot() {
        return shouldShowMascot;
    }

    /**
     * A builder filled from this state, so callers change only the fields they set before build.
     */
    @Override
    public final ZenteTorState.Builder toBuilder() {
        return new ZenteTorState.Builder(this);
    }

    @Override
    public final String toString() {
        // Lists all fifteen properties in declaration order, showing pageTurnDirection by name
        // through UnitNames.directionName; ToStringHelper.appendIntAndClose adds pageScore and the
        // closing brace.
        return ToStringHelper.appendIntAndClose(new StringBuilder("ZenteTorState{contentId=").append(contentId)
            .append(", zenteTor=").append(zenteTor)
            .append(", currentPageIndex=").append(currentPageIndex)
            .append(", percentageCompleted=").append(percentageCompleted)
            .append(", pageTurnDirection=").append(UnitNames.directionName(pageTurnDirection))
            .append(", leftButton=").append(leftButton)
            .append(", rightButton=").append(rightButton)
            .append(", isFullScreen=").append(isFullScreen)
            .append(", fullScreenThemeColor=").append(fullScreenThemeColor)
            .append(", fullScreenBackgroundVideoUrl=").append(fullScreenBackgroundVideoUrl)
            .append(", hasShareButton=").append(hasShareButton)
            .append(", mascotHeightNeeded=").append(mascotHeightNeeded)
            .append(", mascotAppearanceCount=").append(mascotAppearanceCount)
            .append(", shouldShowMascot=").append(shouldShowMascot)
            .append(", pageScore="), pageScore, "}");
    }

    /**
     * Mutable counterpart with public fields; the boxed types let build tell an unset property
     * from a set one.
     */
    public static final class Builder extends ZenteTorStateBase.Builder {
        public String contentId;
        public ZenteTorBase zenteTor;
        public Integer currentPageIndex;
        public Integer percentageCompleted;
        public int pageTurnDirection;
        public PageButton leftButton;
        public PageButton rightButton;
        public Boolean isFullScreen;
        public String fullScreenThemeColor;
        public String fullScreenBackgroundVideoUrl;
        public Boolean hasShareButton;
        public Integer mascotHeightNeeded;
        public Integer mascotAppearanceCount;
        public Boolean shouldShowMascot;
        public Integer pageScore;

        /**
         * Leaves references null and pageTurnDirection 0, so build fails unless every required
         * property is set afterwards, as ZenteTorStore.initialState does.
         */
        public Builder() {
        }

        /**
         * Copies every property of any ZenteTorStateBase. The boxed boolean and int fields all
         * become non-null here.
         */
        public Builder(ZenteTorStateBase source) {
            contentId = source.getContentId();
            zenteTor = source.getZenteTor();
            currentPageIndex = source.getCurrentPageIndex();
            percentageCompleted = source.getPercentageCompleted();
            pageTurnDirection = source.getPageTurnDirection();
            leftButton = source.getLeftButton();
            rightButton = source.getRightButton();
            isFullScreen = source.isFullScreen();
            fullScreenThemeColor = source.getFullScreenThemeColor();
            fullScreenBackgroundVideoUrl = source.getFullScreenBackgroundVideoUrl();
            hasShareButton = source.getHasShareButton();
            mascotHeightNeeded = source.getMascotHeightNeeded();
            mascotAppearanceCount = source.getMascotAppearanceCount();
            shouldShowMascot = source.shouldShowMascot();
            pageScore = source.getPageScore();
        }

        /**
         * Collects every missing required property before throwing, so one IllegalStateException
         * lists them all. For example: "Missing required properties: percentageCompleted
         * pageScore". contentId, zenteTor, currentPageIndex, the buttons and the full-screen
         * strings may stay null.
         */
        public final ZenteTorState build() {
            String missing;
            // Starting from percentageCompleted, each missing name is appended with a leading
            // space, which gives the spaced list in the message.
            if (percentageCompleted == null) {
                missing = " percentageCompleted";
            } else {
                missing = "";
            }
            // 0 is the unset value for this int, so a direction of 0 is reported as missing.
            if (pageTurnDirection == 0) {
                missing = missing.concat(" pageTurnDirection");
            }
            if (isFullScreen == null) {
                missing = missing.concat(" isFullScreen");
            }
            if (hasShareButton == null) {
                missing = missing.concat(" hasShareButton");
            }
            if (mascotHeightNeeded == null) {
                missing = missing.concat(" mascotHeightNeeded");
            }
            if (mascotAppearanceCount == null) {
                missing = missing.concat(" mascotAppearanceCount");
            }
            if (shouldShowMascot == null) {
                missing = missing.concat(" shouldShowMascot");
            }
            if (pageScore == null) {
                missing = missing.concat(" pageScore");
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:".concat(missing));
            }
            // Unboxing the Boolean and Integer fields cannot throw here, since each was checked
            // non-null above.
            return new ZenteTorState(contentId, zenteTor, currentPageIndex, percentageCompleted,
                pageTurnDirection, leftButton, rightButton, isFullScreen, fullScreenThemeColor,
                fullScreenBackgroundVideoUrl, hasShareButton, mascotHeightNeeded, mascotAppearanceCount,
                shouldShowMascot, pageScore);
        }
    }

    /**
     * What the store posts once the content is marked as read (app.journal2.JournalEditorCallback
     * after the page repository's answer): the screen is done.
     */
    public enum Event implements ZenteTorEvent {
        CONTENT_CONSUMED
    }
}
