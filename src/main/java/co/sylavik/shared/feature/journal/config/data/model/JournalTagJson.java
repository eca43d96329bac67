/*
 * Tag model attached to journal choices, with null-safe equals and hashCode over all three fields;
 * validate requires non-empty text and a non-null isPositive.
 */
package co.sylavik.shared.feature.journal.config.data.model;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.Objects;

/**
 * {
 *      "text": "Yes",
 *      "icon": "icon url",
 *      "isPositive": true
 * }
 */
public class JournalTagJson implements Validatable {

    public String text;
    public String icon;
    /**
     * Boxed so an absent value stays null and can be rejected by validate, rather than defaulting
     * to false.
     */
    public Boolean isPositive;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        JournalTagJson tag = (JournalTagJson) o;
        return Objects.equals(text, tag.text)
                && Objects.equals(icon, tag.icon)
                && Objects.equals(isPositive, tag.isPositive);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                text,
                icon,
                isPositive);
    }

    @Override
    public String toString() {
        return "JournalTagJson{"
                + "text='" + text + '\''
                + ", icon='" + icon + '\''
                + ", isPositive='" + isPositive + '\''
                + '}';
    }

    @Override
    public void validate() {
        // icon is left unchecked, so a tag with only text and isPositive passes.
        Preconditions.checkNotEmpty("text should not be null or empty", text);
        Preconditions.checkNotNull(isPositive, "isPositive should not be null");
    }
}
