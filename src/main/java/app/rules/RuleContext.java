/*
 * Bundles a TextFormatter, the user's state and a time source into one immutable object, so they
 * can be handed on together.
 */
package app.rules;

import state.UserState;

import text.TextFormatter;

import app.time.TimeProvider;

public final class RuleContext {
    public final TextFormatter ruleSource;

    public final UserState userState;

    public final TimeProvider timeProvider;

    public RuleContext(TextFormatter ruleSource, UserState userState, TimeProvider timeProvider) {
        this.ruleSource = ruleSource;
        this.userState = userState;
        this.timeProvider = timeProvider;
    }
}
