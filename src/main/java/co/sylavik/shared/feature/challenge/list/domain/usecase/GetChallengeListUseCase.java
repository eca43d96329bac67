/*
 * Loads the challenge list asynchronously. The five collaborators are held as public final fields.
 * fetchChallenges logs, starts a Task whose work is a DispatchCallable given this instance, and
 * chains a CallbackDispatcher continuation also given this instance. Two nested unchecked
 * exception types are declared alongside.
 */
package co.sylavik.shared.feature.challenge.list.domain.usecase;

import app.factories2.DispatchCallable;
import challengelist.ChallengeListRepository;
import app.challenge2.ChallengeStatusChecker;
import co.sylavik.shared.Ln;
import app.callback.CallbackDispatcher;
import app.features.FeatureFlags;
import app.challenge5.ChallengeList;
import app.solnezo.ManualSolneZoRepository;
import app.repository.ChallengeRepository;
import app.task.Task;

public final class GetChallengeListUseCase {

    public final ChallengeListRepository challengeRepository;
    public final ChallengeRepository progressStore;
    public final ManualSolneZoRepository configStore;
    public final FeatureFlags rulesProvider;
    public final ChallengeStatusChecker scheduler;


    public GetChallengeListUseCase(ChallengeListRepository challengeRepository,
                                   ChallengeRepository progressStore,
                                   ManualSolneZoRepository configStore,
                                   FeatureFlags rulesProvider,
                                   ChallengeStatusChecker scheduler) {
        this.challengeRepository = challengeRepository;
        this.progressStore = progressStore;
        this.configStore = configStore;
        this.rulesProvider = rulesProvider;
        this.scheduler = scheduler;
    }

    /**
     * Returns a Task at once; the ChallengeList arrives when the chained continuation completes.
     */
    public final Task<ChallengeList> fetchChallenges() {
        Ln.d(GetChallengeListUseCase.class.getSimpleName(), "executing");

        return Task.call(new DispatchCallable(this, 5)).continueWith(new CallbackDispatcher(this, 12));
    }

    /**
     * Unchecked marker exception with no message or fields.
     */
    public static class MissingConfigException extends RuntimeException {
    }

    /**
     * Unchecked marker exception with no message or fields.
     */
    public static class MissingChallengesException extends RuntimeException {
    }
}
