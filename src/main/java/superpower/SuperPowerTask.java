/*
 * Background callable for SuperPowerListPresenter, with taskType choosing the work. Type 0 deletes
 * the stored selection for the challenge id it is given. Any other type reports whether the id
 * passes the config list check and is not yet selected. It reads the presenter's repository,
 * config and challengeId when it runs, not when it is built.
 */
package superpower;

import co.sylavik.app.deeplink.handler.StringMatchPredicate;
import co.sylavik.shared.Ln;

import java.util.concurrent.Callable;

import app.purchase.KeyMatchPredicate;

public final class SuperPowerTask implements Callable<Object> {
    public final int              taskType;
    public final SuperPowerListPresenter presenter;
    public final String           id;

    public SuperPowerTask(SuperPowerListPresenter superPowerListPresenter, String str, int i) {
        this.taskType  = i;
        this.presenter = superPowerListPresenter;
        this.id        = str;
    }

    @Override
    public Object call() {
        int i = this.taskType;
        String         str = this.id;
        SuperPowerListPresenter superPowerListPresenter = this.presenter;
        // 0 deletes the selection of a challenge; otherwise checks that the super power can still be selected
        switch (i) {
            case 0:
                return superPowerListPresenter.repository.deleteSuperPowersForChallengeId(str);
            default:
                // When no config entry matches the id, it logs and returns FALSE without touching
                // the repository.
                if (!superPowerListPresenter.superPowerConfig.getSuperPowerList().stream().anyMatch(new StringMatchPredicate(str, 10))) {
                    Ln.wtf("SuperPowerListPresenter", "Super power is locked or invalid Id: %s ", str);
                    return Boolean.FALSE;
                }
                // True only when none of the current challenge's selected super powers match the
                // id. The lookup uses the presenter's challengeId, while id is the super power
                // being checked.
                return superPowerListPresenter.repository.getSelectedSuperPowersForChallengeId(superPowerListPresenter.challengeId).stream().noneMatch(new KeyMatchPredicate(str, 11));
        }
    }
}
