/*
 * View contract for the super power step: show the challenge title, the available and selected
 * super powers and progress, reset the call to action, and finish the step.
 */
package superpower;

import co.sylavik.shared.data.superpower.SuperPower;

import java.util.List;

import presenter.ScreenNamed;

public interface SuperPowerListView extends ScreenNamed {
    void showSelectedSuperPowers(List<SuperPower> selectedSuperPowers);

    void showChallengeTitle(String title);

    void showSuperPowers(List<SuperPower> superPowers);

    void showProgress(int selectedTaskCount);

    void resetCta();

    void finishStep();
}
