/*
 * Contract for a share option: a link, a data type and a target.
 */
package app.share2;

import co.sylavik.shared.config.share.model.ShareDataType;

public interface ShareOption2 {
    String getLink();

    ShareDataType getType();

    ShareTarget getTarget();
}
