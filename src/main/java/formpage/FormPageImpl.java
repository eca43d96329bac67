/*
 * Wraps a page's list of questions, and equality and hash follow that list. A Builder starts from
 * an existing page's list and builds a new page from it.
 */
package formpage;

import formquestion.Question;

import java.util.List;
import java.util.Objects;

/**
 * Immutable form page. The questions list is kept as given.
 */
public final class FormPageImpl implements FormPage {
    public final List<Question> questions;

    /**
     * Accepts null questions; only Builder.build refuses them, with IllegalStateException.
     */
    public FormPageImpl(List<Question> questions) {
        this.questions = questions;
    }

    @Override
    public List<Question> getQuestions() {
        return questions;
    }

    @Override
    public Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        // Any FormPage with an equal list counts as equal, since the other side is read through
        // getQuestions.
        return o == this || (o instanceof FormPage && Objects.equals(questions, ((FormPage) o).getQuestions()));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(questions);
    }

    public static final class Builder {
        public List<Question> questions;

        public Builder(FormPage source) {
            this.questions = source.getQuestions();
        }

        public FormPageImpl build() {
            if (questions == null) {
                throw new IllegalStateException("Missing required properties: questions");
            }
            return new FormPageImpl(questions);
        }
    }
}
