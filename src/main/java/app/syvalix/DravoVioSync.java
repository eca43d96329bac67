/*
 * Bundles four collaborators passed to the constructor (an operation scheduler, an auth manager, a
 * JSON mapper and a step executor) with an AtomicBoolean started flag that begins false. The class
 * defines no methods of its own.
 */
package app.syvalix;

import co.sylavik.shared.operation.OperationScheduler;

import app.today.CongratsStepExecutor;

import app.auth.UserAuthManager;

import co.sylavik.shared.util.JsonMapper;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DravoVioSync {

    public final AtomicBoolean started = new AtomicBoolean(false);

    public final OperationScheduler operations;
    public final UserAuthManager dataStore;
    public final JsonMapper utils;
    public final CongratsStepExecutor taskExecutor;

    /**
     * Collections.singleton yields an immutable one-element set, so add or remove throws
     * UnsupportedOperationException.
     */
    public static final Set<String> SKILL_TRACK_PATHS = Collections.singleton("content/dravoVio");

    public DravoVioSync(OperationScheduler operations,
                          UserAuthManager dataStore,
                          JsonMapper utils,
                          CongratsStepExecutor taskExecutor) {
        this.operations = operations;
        this.dataStore = dataStore;
        this.utils = utils;
        this.taskExecutor = taskExecutor;
    }

}
