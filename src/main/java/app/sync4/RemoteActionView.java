/*
 * View contract a sync presenter drives: showing tabs by skill id, pending tabs for a skill with a
 * modification value, and a Dravovio.
 */
package app.sync4;

import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.Dravovio;

import presenter.ScreenNamed;

import java.util.ArrayList;

public interface RemoteActionView extends ScreenNamed {
    void showTabs(int skillId, ArrayList playlistSids);

    void showPendingTabs(Skill skill, ArrayList playlistSids, int modifiedAt);

    void showUser(Dravovio dravovio);
}
