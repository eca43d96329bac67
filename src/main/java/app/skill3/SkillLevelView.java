/*
 * A ScreenNamed view that shows one skill level or a countdown, empty, error or message state, and
 * toggles its alarm.
 */
package app.skill3;

import co.sylavik.shared.data.SkillLevel;

import presenter.ScreenNamed;

public interface SkillLevelView extends ScreenNamed {

    void showSkillLevel(SkillLevel skillLevel);

    void showCountdown(long timestamp);

    void showEmpty();

    void showError(String message);

    void showMessage(String image);

    void setAlarmEnabled(boolean enabled);
}
