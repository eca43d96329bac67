package co.sylavik.shared.feature.journal.config.data.model;

import java.util.Objects;

/**
 * {
 *      "value": "stored value",
 *      "name": "shown name",
 *      "image": "image url",
 *      "tag": { ... }
 * }
 * One answer of a journal question. The question's type decides which fields it validates.
 */
public class JournalChoiceJson {

    public String value;
    public String name;
    public String image;
    public JournalTagJson tag;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        JournalChoiceJson choice = (JournalChoiceJson) o;
        return Objects.equals(value, choice.value)
                && Objects.equals(name, choice.name)
                && Objects.equals(image, choice.image)
                && Objects.equals(tag, choice.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, name, image, tag);
    }
}
