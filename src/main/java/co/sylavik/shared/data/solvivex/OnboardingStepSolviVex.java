/*
 * Describes a selection step that shows a grid of items, each a SolviVexDataConfig, with styling,
 * selection limits and an optional display order. Getters apply fallbacks: the column count falls
 * back to 2, the minimum selection count to 0, and the ordered data to the plain data list until
 * setOrderedData supplies another list. validate checks the required text fields, a non-empty data
 * list and the selection-count rules.
 */
package co.sylavik.shared.data.solvivex;

import validation.Preconditions;

import co.sylavik.shared.data.OnboardingStep;

import java.util.List;

public class OnboardingStepSolviVex extends OnboardingStep {
    public static final String LABEL = "solvivex";

    private String title;
    private String subtitle = "";
    private String backgroundColor;
    private String backgroundImage;
    private String buttonText;
    private String progressBarColor;
    private String selectionColor;
    private String bottomButtonTextColor;
    private String bottomButtonColor;
    private String titleColor;
    private String subtitleColor;
    private String bottomViewColor;
    private String key;
    private TextAlignment textAlignment;
    private Integer columnCount; // Number of columns, 2 or 3
    private List<SolviVexDataConfig> data;
    /**
     * Null until setOrderedData is called; getOrderedData returns it in place of data once it is
     * set.
     */
    private List<SolviVexDataConfig> randomOrderedData;
    private Integer maximumSelectionCount;
    private Integer minimumSelectionCount;
    private boolean darkScrim;
    private boolean bottomBarBlur;
    private boolean randomizeDataOrder;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getBottomButtonColor() {
        return bottomButtonColor;
    }

    public String getBottomButtonTextColor() {
        return bottomButtonTextColor;
    }

    public String getBottomViewColor() {
        return bottomViewColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    /**
     * Any value other than 2 or 3, null included, falls back to 2, so a configured 4 yields 2.
     */
    public Integer getColumnCount() {
        if (columnCount != null && (columnCount == 2 || columnCount == 3)) {
            return columnCount;
        } else {
            return 2;
        }
    }

    public List<SolviVexDataConfig> getData() {
        return data;
    }

    public String getKey() {
        return key;
    }

    /**
     * Unlike the minimum, returns null when unset, and validate lets null pass both count checks.
     */
    public Integer getMaxSelectionCount() {
        return maximumSelectionCount;
    }

    public Integer getMinimumSelectionCount() {
        // A missing minimum is reported as 0, which the both-limits check in validate treats as
        // not set.
        return minimumSelectionCount != null ? minimumSelectionCount : 0;
    }

    public List<SolviVexDataConfig> getOrderedData() {
        return randomOrderedData == null ? data : randomOrderedData;
    }

    /**
     * Passing null makes getOrderedData return data again.
     */
    public void setOrderedData(List<SolviVexDataConfig> orderedData) {
        this.randomOrderedData = orderedData;
    }

    public String getProgressBarColor() {
        return progressBarColor;
    }

    public boolean getRandomizeDataOrder() {
        return randomizeDataOrder;
    }

    public String getSelectionColor() {
        return selectionColor;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public TextAlignment getTextAlignment() {
        return textAlignment;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    @Override
    public String getType() {
        return LABEL;
    }

    public boolean hasBottomBarBlur() {
        return bottomBarBlur;
    }

    public boolean hasDarkScrim() {
        return darkScrim;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNullFormat(key, "expected a non-null reference for %s", "key");
        Preconditions.checkNotNullFormat(title, "expected a non-null reference for %s", "title");
        Preconditions.checkNotNullFormat(subtitle, "expected a non-null reference for %s", "subtitle");
        // data must already be set; a null list fails with a NullPointerException from isEmpty
        // rather than with this message.
        Preconditions.checkArgument(!data.isEmpty(), "expected not empty data list");
        // Only an explicit 0 is rejected; null passes, and so does any other value, negative ones
        // included.
        Preconditions.checkArgument(maximumSelectionCount == null || maximumSelectionCount != 0, "maximumSelectionCount have to be bigger than 0");
        // Fails only when both limits are positive: minimum 1 with maximum 3 fails, minimum 0 with
        // maximum 3 passes, and minimum 2 with no maximum passes.
        Preconditions.checkArgument(getMinimumSelectionCount() <= 0 || maximumSelectionCount == null || maximumSelectionCount <= 0, "expected to use minimumSelectionCount or maximumSelectionCount, not both");
    }
}
