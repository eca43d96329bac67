/*
 * Immutable journal model holding a key, a title and a j0_2 of JournalPillChoiceModel, all
 * non-null, with equals, hashCode and toString based on those values.
 */
package app.journal;

import com.google.common.collect.j0_2;

public final class JournalPillButtonModel extends JournalChoicesModel {
    public final String key;
    public final String title;
    public final j0_2<JournalPillChoiceModel> choices;

    public JournalPillButtonModel(String key, String title, j0_2<JournalPillChoiceModel> choices) {
        // Nulls are rejected in the order key, title, choices, so the first null argument sets the
        // exception message.
        if (key == null) {
            throw new NullPointerException("Null key");
        } else {
            this.key = key;
            if (title == null) {
                throw new NullPointerException("Null title");
            } else {
                this.title = title;
                if (choices == null) {
                    throw new NullPointerException("Null choices");
                } else {
                    this.choices = choices;
                }
            }
        }
    }

    @Override
    public final String key() {
        return this.key;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final j0_2<JournalPillChoiceModel> getChoices() {
        return this.choices;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Prints under the label JournalQuestionPillButtonModel, with the choices shown by the
        // j0_2's toString.
        builder.append("JournalQuestionPillButtonModel{key=");
        builder.append(this.key);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", choices=");
        builder.append(this.choices);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = true;
        if (object != this) {
            // Inside the JournalChoicesModel check, key and title must match, and this.choices
            // must equal what other.getChoices returns. Any other object yields false.
            if (object instanceof JournalChoicesModel) {
                JournalChoicesModel other = (JournalChoicesModel) object;
                if (this.key.equals(((JournalPillButtonModel) other).key)) {
                    JournalPillButtonModel model = (JournalPillButtonModel) other;
                    if (this.title.equals(model.title) && this.choices.equals(other.getChoices())) {
                        return result;
                    }
                }

                result = false;
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // The same xor-then-multiply-by-1000003 chain runs over key, title and choices, which are
        // the fields equals compares, so equal models share a hash.
        int keyHash = this.key.hashCode();
        int titleHash = this.title.hashCode();
        return ((keyHash ^ 1000003) * 1000003 ^ titleHash) * 1000003 ^ this.choices.hashCode();
    }
}
