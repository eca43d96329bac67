package filters;

import java.util.function.Predicate;

import co.sylavik.shared.feature.challenge.list.data.ChallengeListConfigJson;

/**
 * Challenge list tests picked by kind. Kind 9 (app.callback.CallbackDispatcher 12) keeps a
 * challenge list config that carries a host live challenge config, the one its summary is made
 * from.
 */
public final class ChallengeFilter implements Predicate<Object> {
    public final int kind;

    public ChallengeFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 9:
                return ((ChallengeListConfigJson) obj).getSydeTorConfig() != null;
            default:
                throw new IllegalStateException("ChallengeFilter: no test for kind " + kind);
        }
    }
}
