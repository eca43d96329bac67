/*
 * Holds an editorial tab, made up of its titles, introduction, optional footer and headless flag,
 * on top of the id and collections kept by EditorialCollectionsConfig. newInstance assigns every
 * field and then calls validate. validate fills a missing id from the title, runs the parent
 * checks, requires a title and validates the footer when one is present. A tab that fails these
 * checks is never handed back by newInstance.
 */
package co.sylavik.shared.ruleengine.data.editorial;

import validation.Preconditions;

import java.util.Arrays;
import java.util.Objects;

public class EditorialTabConfig extends EditorialCollectionsConfig {
    private String title;
    private String longTitle;
    private String introduction;
    private EditorialTabFooterConfig footer;
    private boolean isHeadlessModeEnabled;

    public static EditorialTabConfig newInstance(String title, String longTitle, String introduction, String tabId, EditorialCardCollectionConfig[] collections, boolean isHeadlessModeEnabled, EditorialTabFooterConfig footer) {
        EditorialTabConfig tabConfig = new EditorialTabConfig();
        tabConfig.title = title;
        tabConfig.longTitle = longTitle;
        tabConfig.introduction = introduction;
        tabConfig.id = tabId;
        tabConfig.collections = collections;
        tabConfig.footer = footer;
        tabConfig.isHeadlessModeEnabled = isHeadlessModeEnabled;
        // Runs before the tab is returned; besides checking, it may set id from the title.
        tabConfig.validate();
        return tabConfig;
    }

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		EditorialTabConfig that = (EditorialTabConfig) o;
		// Compares collections element by element with Arrays.equals and compares the inherited id
		// directly, without calling the parent's equals.
		return Objects.equals(title, that.title) &&
			Objects.equals(longTitle, that.longTitle) &&
			Objects.equals(introduction, that.introduction) &&
			Arrays.equals(collections, that.collections) &&
			Objects.equals(footer, that.footer) &&
			Objects.equals(id, that.id) &&
			Objects.equals(isHeadlessModeEnabled, that.isHeadlessModeEnabled);
	}

	public EditorialTabFooterConfig getFooter() {
        return footer;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public String getTitle() {
        return title;
    }

	@Override
	public int hashCode() {
		// Mixes the parent's hash in for the inherited fields after hashing this class's own
		// fields.
		return Objects.hash(title, longTitle, introduction, footer, isHeadlessModeEnabled) *31 + super.hashCode();
	}

    public boolean isHeadlessModeEnabled() {
        return isHeadlessModeEnabled;
    }

    @Override
    public void validate() throws RuntimeException {
        // Runs before super.validate so that the parent checks see the filled-in id; for example,
        // a tab titled "News" with no id gets the id "News".
        if (id == null) {
            // Fall back to the title when no id is set.
            id = title;
        }
        super.validate();
        Preconditions.checkRequired(title);
        // The footer is optional; when present, it must pass its own text and deeplink checks.
        if (footer != null) {
            footer.validate();
        }
    }
}
