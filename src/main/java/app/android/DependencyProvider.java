/*
 * Implements several small lazy lookups as one Supplier. The int kind is fixed at construction and
 * picks which lookup get() runs against source. Kinds 0 to 6 each cast source to a fixed type and
 * either read a value from it or build a new object from it; every other kind takes the default
 * branch. Nothing is cached, so each get() call repeats the lookup or construction.
 */
package app.android;

import android.content.Context;

import app.config.ConfigHolder;
import com.google.common.base.Supplier;
import app.dravovio.fragments.ChallengeCompletedFragment;
import app.sphere.dialog.FullSphereDialogFragment;
import app.ui.shared.DisplayUtils;

import co.sylavik.app.android.LorviTroService;
import co.sylavik.shared.data.OnboardingStepWebView;
import co.sylavik.shared.data.inappmessage.InAppMessage;

import java.util.Objects;
import java.util.Optional;

/**
 * A single Supplier whose behaviour is chosen by kind. source must have the type that kind casts
 * to, or get throws ClassCastException.
 */
public final class DependencyProvider implements Supplier {

    public final Object source;
    /**
     * Values 0 to 6 have their own case; any other value, including negatives, uses the default
     * branch.
     */
    public final int kind;

    public DependencyProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
            {
                LorviTroService lorviTroService = (LorviTroService) this.source;
                // Float division, so an odd height keeps its half: 63 px gives 31.5f, returned
                // boxed as a Float.
                return DisplayUtils.getStatusBarHeightPx(lorviTroService) / 2.0f;
            }
            case 1:
            {
                ChallengeCompletedFragment challengeCompletedFragment = (ChallengeCompletedFragment) this.source;
                // Returns the raw argument string, which is null if the key is absent; case 2
                // instead wraps its value in an Optional.
                return challengeCompletedFragment.getArguments().getString("ChallengeEndFragment.KEY_TRACK_ID");
            }
            case 2:
            {
                FullSphereDialogFragment fullSphereDialogFragment = (FullSphereDialogFragment) this.source;
                return Optional.ofNullable(fullSphereDialogFragment.getArguments().getString("FullSphereDialogFragment.KEY_SOURCE"));
            }
            case 3:
                return ((OnboardingStepWebView.MultiPricingOptionConfig) this.source).computeIcon();
            case 4:
                return InAppMessage.filterKnownBodies((InAppMessage) this.source);
            case 5:
                return ((ConfigHolder) this.source).getConfig();
            case 6:
                Context context = (Context) this.source;
                // A new instance is created on every get() call.
                return new com.google.android.exoplayer2.source.d_2(context, new i40.f_2());
            default:
            {
                com.google.android.exoplayer2.source.d_2.a_2 loader = (com.google.android.exoplayer2.source.d_2.a_2) this.source;
                // requireNonNull throws NullPointerException before anything is constructed if
                // loader.e is null.
                return new com.google.android.exoplayer2.source.n_2.b_2(Objects.requireNonNull(loader.e), loader.a);
            }
        }
    }
}
