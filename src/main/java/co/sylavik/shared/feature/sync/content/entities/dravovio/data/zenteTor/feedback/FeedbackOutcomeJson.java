/*
 * Holds one feedback outcome's button title, range, arrow flag and text; validate requires only
 * text, leaving buttonTitle nullable and range unchecked.
 */
package co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.feedback;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

public class FeedbackOutcomeJson implements Validatable {
    public String buttonTitle;
    public int range;
    public boolean showContinueArrowAfterButtonTitle;
    public String text;

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(this.text, "text==null");
    }
}
