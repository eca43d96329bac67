/*
 * Holds one snapshot of a form screen: the page, the current question's index and the two
 * validation flags. Changes make new objects, either through withValidation for the flags or
 * through a Builder that is seeded from any FormState and then built.
 */
package form;

import formpage.FormPage;

import java.util.Objects;

/**
 * Immutable form state; page and questionIndex may be null before a page is loaded.
 */
public final class FormStateImpl implements FormState {
    public final FormPage page;
    public final Integer questionIndex;
    public final boolean complete;
    public final boolean canContinue;

    public FormStateImpl(FormPage page, Integer questionIndex, boolean complete, boolean canContinue) {
        this.page = page;
        this.questionIndex = questionIndex;
        this.complete = complete;
        this.canContinue = canContinue;
    }

    @Override
    public FormPage getPage() {
        return page;
    }

    @Override
    public Integer getQuestionIndex() {
        return questionIndex;
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public boolean canContinue() {
        return canContinue;
    }

    @Override
    public Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Keeps the page and index, and only the two flags change.
     */
    @Override
    public FormState withValidation(boolean complete, boolean canContinue) {
        return new FormStateImpl(page, questionIndex, complete, canContinue);
    }

    /**
     * Compares through the FormState getters, so any implementation with the same four values is
     * equal to this one.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FormState)) {
            return false;
        }
        FormState other = (FormState) o;
        return Objects.equals(page, other.getPage()) && Objects.equals(questionIndex, other.getQuestionIndex())
                && complete == other.isComplete() && canContinue == other.canContinue();
    }

    /**
     * Hashes the same four values that equals compares, so equal states hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(page, questionIndex, complete, canContinue);
    }

    public static final class Builder {
        public FormPage page;
        public Integer questionIndex;
        public boolean complete;
        public boolean canContinue;

        public Builder(FormState source) {
            this.page = source.getPage();
            this.questionIndex = source.getQuestionIndex();
            this.complete = source.isComplete();
            this.canContinue = source.canContinue();
        }

        /**
         * Unlike the page and question builders, this build checks nothing, so a null page and
         * index pass through.
         */
        public FormStateImpl build() {
            return new FormStateImpl(page, questionIndex, complete, canContinue);
        }
    }
}
