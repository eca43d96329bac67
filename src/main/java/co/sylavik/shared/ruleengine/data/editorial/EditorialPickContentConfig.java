/*
 * Describes how content is picked for an editorial collection: a content type, a sort strategy, a
 * volume and a layout variant. newInstance stores the four values without checking them, and
 * validate only requires a content type. getContentIdentifier derives its result from the toString
 * text, so the identifier follows all four fields.
 */
package co.sylavik.shared.ruleengine.data.editorial;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;
import co.sylavik.shared.ruleengine.data.editorial.collection.AutomatedCollectionSortStrategy;
import co.sylavik.shared.ruleengine.data.editorial.collection.EditorialCollectionContentType;
import co.sylavik.shared.util.ContentIdentifiable;

import java.util.Objects;

/**
 * General configuration for picking content for wanted by editors content.
 */
public class EditorialPickContentConfig implements Validatable, ContentIdentifiable {
	private EditorialCollectionContentType contentType;
	private AutomatedCollectionSortStrategy strategy;
	/**
	 * Stored as given; neither newInstance nor validate restricts its range, so zero or negative
	 * values are accepted.
	 */
	private int volume;
	private int layoutVariant;

	public static EditorialPickContentConfig newInstance(EditorialCollectionContentType contentType, AutomatedCollectionSortStrategy strategy, int volume, int layoutVariant) {
		EditorialPickContentConfig config = new EditorialPickContentConfig();
		config.contentType = contentType;
		config.strategy = strategy;
		config.volume = volume;
		config.layoutVariant = layoutVariant;
		return config;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		EditorialPickContentConfig that = (EditorialPickContentConfig) o;
		// The ints are compared before the enums; enum constants compare correctly by reference,
		// and null on both sides counts as equal.
		if (volume != that.volume) return false;
		if (layoutVariant != that.layoutVariant) return false;
		if (contentType != that.contentType) return false;
		return strategy == that.strategy;
	}

	@Override
	public String getContentIdentifier() {
		// The identifier is built from toString, so renaming a field or changing the format of
		// toString changes the identifier produced for the same settings.
		return b2_2.T0(toString());
	}

	public EditorialCollectionContentType getContentType() {
		return contentType;
	}

	public int getLayoutVariant() {
		return layoutVariant;
	}

	public AutomatedCollectionSortStrategy getStrategy() {
		return strategy;
	}

	public int getVolume() {
		return volume;
	}

	@Override
	public int hashCode() {
		// Uses the 31-multiplier fold over the same four fields that equals compares, with a null
		// enum counting as 0.
		int result = contentType != null ? contentType.hashCode() : 0;
		result = 31 * result + (strategy != null ? strategy.hashCode() : 0);
		result = 31 * result + volume;
		result = 31 * result + layoutVariant;
		return result;
	}

	@Override
	public String toString() {
		return "EditorialPickContentConfig{" +
			"contentType=" + contentType +
			", strategy=" + strategy +
			", volume=" + volume +
			", layoutVariant=" + layoutVariant +
			'}';
	}

	@Override
	public void validate() throws RuntimeException {
		// Only contentType is required; strategy may stay null.
		Objects.requireNonNull(contentType);
	}
}
