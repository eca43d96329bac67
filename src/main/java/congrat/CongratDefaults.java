/*
 * Holds one static constant, the scene classes the congrat screen accepts, and nothing else.
 */
package congrat;

import co.sylavik.shared.ruleengine.data.congrat.CongratsScene;
import co.sylavik.shared.ruleengine.data.congrat.DailyPledgeConfirmScene;
import co.sylavik.shared.ruleengine.data.congrat.DynamicScene;
import co.sylavik.shared.ruleengine.data.congrat.GoalProgressScene;
import co.sylavik.shared.ruleengine.data.congrat.HabitChecklistScene;
import co.sylavik.shared.ruleengine.data.congrat.ShareQuoteScene;
import co.sylavik.shared.ruleengine.data.congrat.StreakScene;
import co.sylavik.shared.ruleengine.data.congrat.VideoScene;

import com.google.common.collect.j0_2;
import com.google.common.collect.o2_2;

import java.util.Arrays;

/**
 * Defaults of the congrat screen: the scene types it can show (the concrete scenes of the congrat
 * rule data).
 */
public final class CongratDefaults {
    /**
     * The eight scene classes go to j0_2.v as one list, and the result is cast to o2_2; a scene
     * class left out of this list is not in the constant.
     */
    public static final o2_2 SUPPORTED_TYPES = (o2_2) j0_2.v(Arrays.asList(
            CongratsScene.class, DailyPledgeConfirmScene.class, DynamicScene.class, GoalProgressScene.class,
            HabitChecklistScene.class, ShareQuoteScene.class, StreakScene.class, VideoScene.class));

    /**
     * Private, so no instance is ever made; the class only carries the constant.
     */
    private CongratDefaults() {
    }
}
