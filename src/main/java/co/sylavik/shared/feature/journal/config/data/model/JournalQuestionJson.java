/*
 * Model of one journal question. Its validate checks that key, title and type are non-empty, then
 * runs validateMoreInfo, validatePillButton, validatePictureButton or nothing, chosen by the
 * position of the type in JournalQuestionType. The type string is mapped with
 * JournalQuestionType.valueOf, so an unknown name throws IllegalArgumentException before the
 * switch. Choice tags are validated only when present. equals and hashCode cover all seven fields.
 */
package co.sylavik.shared.feature.journal.config.data.model;

import validation.Preconditions;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Validatable;

import java.util.List;
import java.util.Objects;

public class JournalQuestionJson implements Validatable {
    private static final String TAG = "JournalQuestionJson";

    public String key;
    public String title;
    public String type;
    public String subtitle;
    public String hint;
    /**
     * Only the picture-button validation reads this, and there it must be 2 or 3.
     */
    public Integer numberOfColumns;
    public List<JournalChoiceJson> choices;

    private void validateMoreInfo() {
        Preconditions.checkNotEmpty("subtitle should not be null or empty", subtitle);
    }

    private void validatePictureButton() {
        Preconditions.checkNotNull(numberOfColumns, "numberOfColumns should not be null");
        Preconditions.checkState(numberOfColumns == 2 || numberOfColumns == 3);
        Preconditions.checkNotNull(choices, "choices should not be null");
        // At least one choice per column: with 3 columns, 2 choices fail and 3 pass.
        Preconditions.checkState(choices.size() >= numberOfColumns);
        // Every choice needs value, name and image; tag is optional but validated when set.
        for (JournalChoiceJson choice : choices) {
            Preconditions.checkNotEmpty("choice.value should not be null or empty", choice.value);
            Preconditions.checkNotEmpty("choice.name should not be null or empty", choice.name);
            Preconditions.checkNotEmpty("choice.image should not be null or empty", choice.image);
            if (choice.tag != null) {
                choice.tag.validate();
            }
        }
    }

    private void validatePillButton() {
        Preconditions.checkNotNull(choices, "choices should not be null");
        // Unlike the picture variant there is no column or image rule, only a minimum of two
        // choices.
        Preconditions.checkState(choices.size() >= 2);
        for (JournalChoiceJson choice : choices) {
            Preconditions.checkNotEmpty("choice.value should not be null or empty", choice.value);
            Preconditions.checkNotEmpty("choice.name should not be null or empty", choice.name);
            if (choice.tag != null) {
                choice.tag.validate();
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        JournalQuestionJson question = (JournalQuestionJson) o;
        // All fields compare through Objects.equals, so two null fields count as equal.
        return Objects.equals(key, question.key)
                && Objects.equals(title, question.title)
                && Objects.equals(type, question.type)
                && Objects.equals(subtitle, question.subtitle)
                && Objects.equals(hint, question.hint)
                && Objects.equals(numberOfColumns, question.numberOfColumns)
                && Objects.equals(choices, question.choices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                key,
                title,
                type,
                subtitle,
                hint,
                numberOfColumns,
                choices);
    }

    @Override
    public String toString() {
        return "JournalQuestionJson{"
                + "key='" + key + '\''
                + ", title='" + title + '\''
                + ", type='" + type + '\''
                + ", subtitle='" + subtitle + '\''
                + ", hint='" + hint + '\''
                + ", numberOfColumns='" + numberOfColumns + '\''
                + ", choices='" + choices + '\''
                + '}';
    }

    @Override
    public void validate() {
        Preconditions.checkNotEmpty("key should not be null or empty", key);
        Preconditions.checkNotEmpty("title should not be null or empty", title);
        Preconditions.checkNotEmpty("type should not be null or empty", type);
        // dispatch on the position of the type within JournalQuestionType
        switch (JournalQuestionType.valueOf(type).ordinal()) {
            // Cases follow enum declaration order, so reordering or inserting JournalQuestionType
            // constants changes which check each type receives.
            case 0:
                validateMoreInfo();
                break;
            // These two positions need nothing beyond key, title and type.
            case 1:
            case 2:
                break;
            case 3:
                validatePillButton();
                break;
            // Both positions share the picture-button rules.
            case 4:
            case 5:
                validatePictureButton();
                break;
            // Only reached by constants declared after the sixth, since valueOf has already
            // rejected names outside the enum.
            default:
                Ln.wtf(TAG, type + " type is not supported");
                break;
        }
    }
}
