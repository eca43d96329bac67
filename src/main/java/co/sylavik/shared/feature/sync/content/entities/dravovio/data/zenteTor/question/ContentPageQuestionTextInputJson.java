/*
 * Describes a free-text question page with title, subtitle and placeholder; validation requires
 * only the title, leaving subtitle and placeholder optional.
 */
package co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.question;

import validation.Preconditions;

public class ContentPageQuestionTextInputJson extends QuestionJson {
    public String inputPlaceholderText;
    public String subtitle;
    public String title;

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(this.title, "title==null");
    }
}
