/*
 * Immutable journal model holding a key, a title, a column count and a j0_2 of JournalChoiceModel
 * choices, with equals, hashCode and toString based on those values.
 */
package app.journal;

import com.google.common.collect.j0_2;

public final class JournalPictureButtonModel extends JournalPictureChoicesModel {
    public final String key;
    public final String title;
    public final int numberOfColumns;
    public final j0_2<JournalChoiceModel> choices;

    public JournalPictureButtonModel(String key, String title, int numberOfColumns, j0_2<JournalChoiceModel> choices) {
        // Only the reference fields are checked for null, in the order key, title, choices.
        // numberOfColumns is stored unchecked, so zero or a negative count is accepted.
        if (key == null) {
            throw new NullPointerException("Null key");
        } else {
            this.key = key;
            if (title == null) {
                throw new NullPointerException("Null title");
            } else {
                this.title = title;
                this.numberOfColumns = numberOfColumns;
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
    public final int getNumberOfColumns() {
        return this.numberOfColumns;
    }

    @Override
    public final j0_2<JournalChoiceModel> getChoices() {
        return this.choices;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Labels itself JournalQuestionPictureButtonModel and prints the choices through the
        // j0_2's own toString.
        builder.append("JournalQuestionPictureButtonModel{key=");
        builder.append(this.key);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", numberOfColumns=");
        builder.append(this.numberOfColumns);
        builder.append(", choices=");
        builder.append(this.choices);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = true;
        if (object != this) {
            // A match needs an equal key and title, the same column count, and choices equal by
            // j0_2.equals. Anything else, including an object that is not a
            // JournalPictureChoicesModel, returns false.
            if (object instanceof JournalPictureChoicesModel) {
                JournalPictureChoicesModel other = (JournalPictureChoicesModel) object;
                if (this.key.equals(((JournalPictureButtonModel) other).key)) {
                    JournalPictureButtonModel model = (JournalPictureButtonModel) other;
                    if (this.title.equals(model.title) && this.numberOfColumns == model.numberOfColumns && this.choices.equals(model.choices)) {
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
        // The four fields are chained with xor and a multiply by 1000003. The column count goes in
        // as its raw int, so two models that differ only there, say with 2 and 3 columns, end with
        // different hashes.
        int keyHash = this.key.hashCode();
        int titleHash = this.title.hashCode();
        int columns = this.numberOfColumns;
        return (((keyHash ^ 1000003) * 1000003 ^ titleHash) * 1000003 ^ columns) * 1000003 ^ this.choices.hashCode();
    }
}
