/*
 * Screen-named view callback that receives a skill goal, a ritual, a raw item list and a boolean
 * flag.
 */
package app.datasync;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;

import java.util.ArrayList;

import presenter.ScreenNamed;

public interface DataChangeListener extends ScreenNamed {
    void onDataChanged(SkillGoal skillGoal, Ritual ritual, ArrayList items, boolean flag);
}
