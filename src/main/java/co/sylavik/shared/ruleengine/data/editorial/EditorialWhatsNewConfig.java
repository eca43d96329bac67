/*
 * Configures a what's new entry: its position, the content type it uses, volume, sort order and
 * fallback strategy. Field initializers give the defaults position 0, fallback HIDE and only
 * unseen content. newInstance sets four values and leaves volume at 0 and sortOrder and
 * allContentTypes at null. validate rejects only the ALL and LIVE_CHALLENGE content types, and
 * newInstance does not call it.
 */
package co.sylavik.shared.ruleengine.data.editorial;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;
import co.sylavik.shared.ruleengine.data.editorial.collection.EditorialCollectionContentType;

import java.util.List;
import java.util.Objects;

public class EditorialWhatsNewConfig implements Validatable {
	private int position = 0;
	private EditorialCollectionContentType contentType;
	private List<EditorialCollectionContentType> allContentTypes;
	private int volume;
	private SortOrder sortOrder;
	/**
	 * HIDE is kept only when nothing assigns this field; newInstance stores its argument,
	 * including null.
	 */
	private FallbackStrategy fallbackStrategy = FallbackStrategy.HIDE;
	/**
	 * Defaults to true and is read through showOnlyNotSeenContent rather than a get-style
	 * accessor.
	 */
	private boolean onlyNotSeenContent = true;

	public EditorialWhatsNewConfig() {
		// do nothing, default values provided by field initialization
	}

	/**
	 * Does not run validate, so an ALL or LIVE_CHALLENGE content type is accepted here and is
	 * rejected only when validate is called later.
	 */
	public static EditorialWhatsNewConfig newInstance(int position, EditorialCollectionContentType contentType, FallbackStrategy fallbackStrategy, boolean onlyNotSeenContent) {
		EditorialWhatsNewConfig config = new EditorialWhatsNewConfig();
		config.position = position;
		config.contentType = contentType;
		config.fallbackStrategy = fallbackStrategy;
		config.onlyNotSeenContent = onlyNotSeenContent;
		return config;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		EditorialWhatsNewConfig that = (EditorialWhatsNewConfig) o;
		// allContentTypes uses the list's own equals through Objects.equals, so the same types in
		// the same order match, and two null lists also match.
		return position == that.position &&
			onlyNotSeenContent == that.onlyNotSeenContent &&
			contentType == that.contentType &&
			Objects.equals(allContentTypes, that.allContentTypes) &&
			volume == that.volume &&
			sortOrder == that.sortOrder &&
			fallbackStrategy == that.fallbackStrategy;
	}

	public List<EditorialCollectionContentType> getAllContentTypes() {
		return allContentTypes;
	}

	public EditorialCollectionContentType getContentType() {
		return contentType;
	}

	public FallbackStrategy getFallbackStrategy() {
		return fallbackStrategy;
	}

	public int getPosition() {
		return position;
	}

	public SortOrder getSortOrder() {
		return sortOrder;
	}

	public int getVolume() {
		return volume;
	}

	@Override
	public int hashCode() {
		return Objects.hash(position, contentType, fallbackStrategy, onlyNotSeenContent, volume, sortOrder, allContentTypes);
	}

	public boolean showOnlyNotSeenContent() {
		return onlyNotSeenContent;
	}

	@Override
	public String toString() {
		return "EditorialWhatsNewConfig{" +
			"position=" + position +
			", contentType=" + contentType +
			", allContentTypes=" + allContentTypes +
			", volume=" + volume +
			", sortOrder=" + sortOrder +
			", fallbackStrategy=" + fallbackStrategy +
			", onlyNotSeenContent=" + onlyNotSeenContent +
			'}';
	}

	@Override
	public void validate() throws RuntimeException {
		// A null contentType passes both checks, because null differs from each rejected constant.
		Preconditions.checkArgument(contentType != EditorialCollectionContentType.ALL, "ALL is not supported content type");
		Preconditions.checkArgument(contentType != EditorialCollectionContentType.LIVE_CHALLENGE, "LIVE_CHALLENGE is not supported content type");
	}

	public enum FallbackStrategy {
		HIDE,
		RANDOM_DAILY,
		RANDOM,
	}

	public enum SortOrder {
		CREATED_AT_ASC,
		CREATED_AT_DESC,
	}

}
