/*
 * Holds, unchanged after construction, the context, session, repository, timing, scheduling and
 * state objects handed in together. It has no logic, so users read its public fields directly.
 */
package app.rules;

import co.sylavik.shared.ruleengine.data.InterstitialScreenConfig;

import context.AppContext;

import repository.RuleRepository;

import scheduling.Scheduler;

import session.Session;

import state.RuleState;

public final class InterstitialRules {
    public final AppContext context;

    public final Session session;

    public final RuleRepository repository;

    /**
     * The constructor still requires this despite the deprecation mark, so dropping it changes
     * every call that builds this class.
     */
    @Deprecated
    public final InterstitialScreenConfig screenConfig;

    public final TimeoutConfig timeout;

    public final Scheduler scheduler;

    public final RuleState state;

    public InterstitialRules(
            AppContext context,
            Session session,
            RuleRepository repository,
            InterstitialScreenConfig screenConfig,
            TimeoutConfig timeout,
            Scheduler scheduler,
            RuleState state) {
        this.context = context;
        this.session = session;
        this.repository = repository;
        this.screenConfig = screenConfig;
        this.timeout = timeout;
        this.scheduler = scheduler;
        this.state = state;
    }
}
