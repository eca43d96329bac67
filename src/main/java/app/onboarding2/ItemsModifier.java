package app.onboarding2;

import app.today.sections.TabsState;

/**
 * A section list whose items the caller adds.
 */
public final class ItemsModifier extends TabsState {
}
