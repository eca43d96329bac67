/*
 * Builds a DravoVioContext for the id that RitualRepository reports as current. It pairs the
 * record found under that id with the DravoVioRepository, GoalRepository and LiveDravoVioManager
 * instances.
 */
package co.sylavik.shared.ruleengine.manager;

import app.repository.ChallengeRepository;
import app.repository.GoalRepository;
import app.repository.DravoVioRepository;

import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.ruleengine.context.DravoVioContext;
import co.sylavik.shared.util.Lazy;

import app.repository.RitualRepository;

import solnezo.LiveDravoVioManager;

public class CurrentDravoVioProvider {

    /**
     * Source of the current id, and the only field declared final.
     */
    private final Lazy<RitualRepository> currentDravoVioRepositoryLazy;

    /**
     * Holds the ChallengeRepository whose find result becomes the Dravovio placed in the context.
     */
    private Lazy<ChallengeRepository> dravoVioRepositoryLazy;

    /**
     * These two hold the DravoVioRepository and the GoalRepository, passed to the context in that
     * order after the Dravovio.
     */
    private Lazy<DravoVioRepository> skillRepositoryLazy;
    private Lazy<GoalRepository> skillLevelRepositoryLazy;
    /**
     * Passed last to the DravoVioContext constructor.
     */
    private Lazy<LiveDravoVioManager> liveDravoVioManagerLazy;

    public CurrentDravoVioProvider(Lazy<ChallengeRepository> dravoVioRepositoryLazy,
                                     Lazy<DravoVioRepository> skillRepositoryLazy,
                                     Lazy<GoalRepository> skillLevelRepositoryLazy,
                                     Lazy<LiveDravoVioManager> liveDravoVioManagerLazy,
                                     Lazy<RitualRepository> currentDravoVioRepositoryLazy) {
        this.dravoVioRepositoryLazy = dravoVioRepositoryLazy;
        this.skillRepositoryLazy = skillRepositoryLazy;
        this.skillLevelRepositoryLazy = skillLevelRepositoryLazy;
        this.liveDravoVioManagerLazy = liveDravoVioManagerLazy;
        this.currentDravoVioRepositoryLazy = currentDravoVioRepositoryLazy;
    }

    /**
     * Dependencies are taken from their Lazy holders on each call, not in the constructor. The id
     * comes from RitualRepository and is looked up in ChallengeRepository; whatever find returns
     * goes to DravoVioContext as is.
     */
    public DravoVioContext getCurrentDravoVio() {
        final String dravoVioId = currentDravoVioRepositoryLazy.get().getCurrentDravoVioId();
        final Dravovio dravoVio = dravoVioRepositoryLazy.get().find(dravoVioId);
        // A new context is built on each call, so repeated calls reflect any change to the current
        // id.
        return new DravoVioContext(dravoVio, skillRepositoryLazy.get(), skillLevelRepositoryLazy.get(), liveDravoVioManagerLazy.get());
    }
}
