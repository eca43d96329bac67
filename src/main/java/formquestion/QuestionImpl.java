/*
 * Pairs a question's id with its answer, and equality and hash cover both fields. A Builder taken
 * from a question can change its id or answer before building a new one.
 */
package formquestion;

import java.util.Objects;

/**
 * Immutable form question. toBuilder copies every field, so a builder changes only what is set on it.
 */
public final class QuestionImpl implements Question {
    public final String id;
    public final String answer;

    /**
     * Takes a null id as given; build is where a null id is refused.
     */
    public QuestionImpl(String id, String answer) {
        this.id = id;
        this.answer = answer;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getAnswer() {
        return answer;
    }

    @Override
    public Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Question)) {
            return false;
        }
        Question other = (Question) o;
        // Two questions with the same id but different answers differ, while two null answers
        // match.
        return Objects.equals(id, other.getId()) && Objects.equals(answer, other.getAnswer());
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, answer);
    }

    public static final class Builder {
        public String id;
        public String answer;

        public Builder(Question source) {
            this.id = source.getId();
            this.answer = source.getAnswer();
        }

        public QuestionImpl build() {
            // The answer may stay null, as it is before the user answers.
            if (id == null) {
                throw new IllegalStateException("Missing required properties: id");
            }
            return new QuestionImpl(id, answer);
        }
    }
}
