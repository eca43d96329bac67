/*
 * A content page holding quote text. Validation runs the base id and type checks first, then
 * requires the text.
 */
package co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor;

import validation.Preconditions;

public class ContentPageQuoteJson extends ContentPageJson {

    public String text;

    @Override
    public void validate() throws RuntimeException {
        super.validate();
        Preconditions.checkNotNullMessageFirst("text==null",text);
    }
}
