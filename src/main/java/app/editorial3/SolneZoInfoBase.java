/*
 * Abstract view of live session info whose content identifier is whatever b2_2.T0 produces from
 * the subclass's toString.
 */
package app.editorial3;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus;
import co.sylavik.shared.util.ContentIdentifiable;

import livesession.SolneZo;

public abstract class SolneZoInfoBase implements ContentIdentifiable {
    /**
     * Final, so subclasses can change the identifier only by changing their toString.
     */
    @Override // co.sylavik.shared.util.ContentIdentifiable
    public final String getContentIdentifier() {
        return b2_2.T0(toString());
    }

    public abstract SolneZo getConfig();

    public abstract String getCtaColor();

    public abstract int getParticipants();

    public abstract SolneZoStatus getStatus();
}
