package calls;

import app.repository.ChallengeRepository;

import java.util.concurrent.Callable;

/**
 * A repository read run as a task, built as {@code new RepositoryCall(repository, kind)}; kind picks
 * the read. A kind without a branch throws IllegalStateException.
 */
public final class RepositoryCall implements Callable<Object> {
    public final Object repository;
    public final int kind;

    public RepositoryCall(Object repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 24:
                // Whether any challenge track is stored, i.e. whether there are challenge assets
                // that may be missing (FixMissingAssetsForChallengesUpdate).
                return !((ChallengeRepository) repository).getAll().isEmpty();
            default:
                throw new IllegalStateException("RepositoryCall: no branch for kind " + kind);
        }
    }
}
