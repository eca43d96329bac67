/*
 * Immutable choice whose constructor stores its arguments without checks; the Builder in
 * QuestionChoice requires all four before it constructs one. toBuilder refills a fresh Builder,
 * boxing score and selected, so a changed copy, such as the same choice flipped to selected, can
 * be rebuilt.
 */
package content.question;

import java.util.Objects;

/**
 * Value type for a question's choice. Every field is required; toBuilder copies them all.
 */
public final class QuestionChoiceData extends QuestionChoice {
    public final String id;
    public final String title;
    public final int score;
    public final boolean selected;

    public QuestionChoiceData(String id, String title, int score, boolean selected) {
        this.id = id;
        this.title = title;
        this.score = score;
        this.selected = selected;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getScore() {
        return score;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.title = title;
        builder.score = score;
        builder.isSelected = selected;
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof QuestionChoice)) {
            return false;
        }
        QuestionChoice that = (QuestionChoice) o;
        // Compares against any QuestionChoice through its getters; title.equals needs a non-null
        // title, which the builder guarantees.
        return id.equals(that.getId()) && title.equals(that.getTitle()) && score == that.getScore()
                && selected == that.isSelected();
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes score and selected; equal choices give equal hashes because the same
        // four values go in.
        return Objects.hash(id, title, score, selected);
    }

    @Override
    public String toString() {
        // Prints the selected field under the builder's name, isSelected.
        return "QuestionChoice{id=" + id + ", title=" + title + ", score=" + score + ", isSelected=" + selected + "}";
    }

    public static final class Builder extends QuestionChoice.Builder {
    }
}
