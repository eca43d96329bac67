/*
 * Base for one typed page of a content sequence. Validation requires every page to carry both an
 * id and a type.
 */
package co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

public abstract class ContentPageJson implements Validatable {
    public String id;
    public String type;

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(id,"id==null");
        Preconditions.checkNotNull(type,"type==null");
    }
}
