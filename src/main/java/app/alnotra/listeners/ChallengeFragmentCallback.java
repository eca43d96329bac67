/*
 * Holds the NewHabitNameFragment it was built with as a keyboard listener, and overrides no
 * methods of its own.
 */
package app.alnotra.listeners;

import app.ui.shared.KeyboardUtils;
import co.sylavik.app.ui.screen.alnotra.NewHabitNameFragment;

public final class ChallengeFragmentCallback implements KeyboardUtils.KeyboardListener {
    public final NewHabitNameFragment fragment;

    public ChallengeFragmentCallback(final NewHabitNameFragment fragment0) {
        this.fragment = fragment0;
    }
}
