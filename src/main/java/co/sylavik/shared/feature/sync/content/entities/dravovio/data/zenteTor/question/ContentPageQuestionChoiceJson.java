/*
 * Describes a choice question page: a title, its choices and whether several may be picked.
 */
package co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.question;

import validation.Preconditions;

import java.util.List;

public class ContentPageQuestionChoiceJson extends QuestionJson {
    public List<QuestionChoiceJson> choices;
    public boolean isMultiChoice;
    public String title;

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(this.title, "title==null");
        // A null list fails with NullPointerException before this check.
        Preconditions.checkArgument(!this.choices.isEmpty(), "choices are empty");
    }
}
