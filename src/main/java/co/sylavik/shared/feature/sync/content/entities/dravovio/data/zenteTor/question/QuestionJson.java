/*
 * Base for question pages, adding a questionId on top of ContentPageJson; its validate checks only
 * questionId and does not call the base validate.
 */
package co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.question;

import validation.Preconditions;

import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.ContentPageJson;

public class QuestionJson extends ContentPageJson {
    public String questionId;

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(this.questionId, "questionId==null");
    }
}
