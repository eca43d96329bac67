/*
 * Defers work until get is called, choosing the result by the stored kind. The payload must match
 * the kind: a String for 0, a ChallengeIntroActivity for anything else. Otherwise the cast in get
 * throws ClassCastException.
 */
package app.animation;

import android.content.res.Resources;

import app.challenge3.ChallengeIntroModel;

import co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity;
import co.sylavik.shared.Ln;

import java.util.function.Supplier;

/**
 * Kind 0 supplies the default challenge ritual assets for a missing resource name, any other kind
 * supplies the skill goal subtitle of a {@link ChallengeIntroActivity}.
 */
public final class RitualSupplier implements Supplier {
    public final int kind;
    public final Object payload;

    public RitualSupplier(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                Object[] args = new Object[1];
                args[0] = (String) payload;
                // Logs the missing name before returning the shared default assets, so each
                // fallback leaves a log entry.
                Ln.e("RitualAssetsHelper", "Missing RitualAssets for %s. Falling back to default challenge ritual.", args);
                return RitualAssetsHelper.defaultChallengeRitualAssets;
            default:
                ChallengeIntroActivity challengeIntroActivity = (ChallengeIntroActivity) payload;
                Resources resources = challengeIntroActivity.getResources();
                // introModel is read at call time, so it must already be set when get runs, or
                // getGoal throws NullPointerException.
                ChallengeIntroModel challengeIntroModel = challengeIntroActivity.introModel;
                return StringResourceHelper.getSkillGoalSubtitle(resources, challengeIntroModel.getGoal());
        }
    }
}
