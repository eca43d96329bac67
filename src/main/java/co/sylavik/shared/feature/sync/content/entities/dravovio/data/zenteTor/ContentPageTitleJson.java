/*
 * A title page with a caption, a title and flags for showing date and duration. Validation adds
 * non-null caption and title to the base checks; the flags need no check.
 */
package co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor;

import validation.Preconditions;

public class ContentPageTitleJson extends ContentPageJson {

    public String caption;

    public String title;

    public boolean showDate;

    public boolean showDuration;

    @Override
    public void validate() throws RuntimeException {
        super.validate();
        Preconditions.checkNotNullMessageFirst("caption==null", caption);
        Preconditions.checkNotNullMessageFirst("title==null", title);
    }
}
