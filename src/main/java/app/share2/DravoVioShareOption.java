/*
 * Base for skill track share options: the link is whatever getDravoVioId returns, and the type is
 * always SKILL_TRACK; subclasses cannot override either.
 */
package app.share2;

import co.sylavik.shared.config.share.model.ShareDataType;

public abstract class DravoVioShareOption implements ShareOption2 {

    @Override
    public final String getLink() {
        return getDravoVioId();
    }

    @Override
    public final ShareDataType getType() {
        return ShareDataType.SKILL_TRACK;
    }

    public abstract String getDravoVioId();
}
