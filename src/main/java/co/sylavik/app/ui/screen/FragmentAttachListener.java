package co.sylavik.app.ui.screen;

import co.sylavik.shared.data.Ritual;

/**
 * What a screen's fragments tell the activity that hosts them. A host overrides the calls it
 * cares about; the rest do nothing.
 */
public interface FragmentAttachListener {

    /** The user has become premium. */
    default void setPremium() {
    }

    /** The screen's content is now premium. */
    default void markPremium() {
    }

    /** A purchase made from the screen went through; by default the host marks itself premium. */
    default void onPremiumPurchased() {
        markPremium();
    }

    default void onPremiumUnlocked() {
        markPremium();
    }

    /** The screen's premium content was unlocked (the training host keeps it as its premium flag). */
    default void unlockPremium() {
    }

    default void onRitualCreated(Ritual ritual) {
    }

    default void onTrainingUpdated() {
    }
}
