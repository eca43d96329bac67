/*
 * View that the scene presenter drives: it has one show method for each scene type, most taking a
 * continueEnabled flag, plus methods for loading, content, messages and closing.
 */
package app.congrat.scenes;

import co.sylavik.shared.ruleengine.data.congrat.CongratsScene;
import co.sylavik.shared.ruleengine.data.congrat.DailyPledgeConfirmScene;
import co.sylavik.shared.ruleengine.data.congrat.DynamicScene;
import co.sylavik.shared.ruleengine.data.congrat.GoalProgressScene;
import co.sylavik.shared.ruleengine.data.congrat.HabitChecklistScene;
import co.sylavik.shared.ruleengine.data.congrat.ShareQuoteScene;
import co.sylavik.shared.ruleengine.data.congrat.StreakScene;
import co.sylavik.shared.ruleengine.data.congrat.VideoScene;
import co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerScene;

import presenter.ScreenNamed;

public interface SceneView extends ScreenNamed {
    void close();

    void hideContent();

    void hideLoading();

    /**
     * Called through MultiTaskHandler type 0 when the close feature flag is not set.
     */
    void showCloseAction();

    void showCongratsScene(CongratsScene congratsScene, boolean continueEnabled);

    void showDailyPledgeScene(DailyPledgeConfirmScene dailyPledgeConfirmScene, boolean continueEnabled);

    void showDynamicScene(DynamicScene dynamicScene, boolean continueEnabled);

    void showGoalProgressScene(GoalProgressScene goalProgressScene, boolean continueEnabled);

    /**
     * Unlike most of the other scene methods, it takes no continue flag.
     */
    void showHabitChecklistScene(HabitChecklistScene habitChecklistScene);

    void showLayerScene(LayerScene layerScene, boolean continueEnabled);

    void showLoading();

    void showMessage(String message);

    void showNextScene();

    void showShareQuoteScene(ShareQuoteScene shareQuoteScene, boolean continueEnabled);

    void showStreakScene(StreakScene streakScene, boolean continueEnabled);

    void showTextScene(String text, boolean continueEnabled);

    void showTitledMessage(String title, String message, boolean continueEnabled);

    void showVideoScene(VideoScene videoScene, boolean continueEnabled);
}
