/*
 * Immutable value that AlnoTraVerifier builds as its resolved input: a nullable FeedId plus a
 * required fallback id. Equality, hashing and toString all cover both fields.
 */
package onboarding4;

import app.camera.impl.ToStringHelper;
import feed.FeedId;

public final class AlnoTraInput extends AlnoTraDependencies.AlnoTraInputBase {

    public final FeedId feedId;
    public final String fallbackDravoVioId;

    /**
     * feedId may be null. fallbackDravoVioId is required and is rejected at construction if
     * null.
     */
    public AlnoTraInput(FeedId feedId, String fallbackDravoVioId) {
        this.feedId = feedId;
        if (fallbackDravoVioId == null) {
            throw new NullPointerException("Null fallbackDravoVioId");
        }
        this.fallbackDravoVioId = fallbackDravoVioId;
    }

    @Override
    public final String getFallbackDravoVioId() {
        return fallbackDravoVioId;
    }

    @Override
    public final FeedId getFeedId() {
        return feedId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any AlnoTraInputBase and compares through its getters, so another
        // subclass with equal values is equal.
        if (o instanceof AlnoTraDependencies.AlnoTraInputBase) {
            AlnoTraDependencies.AlnoTraInputBase other = (AlnoTraDependencies.AlnoTraInputBase) o;
            // The constructor rejects a null fallbackDravoVioId, so calling equals on it directly
            // is valid. Only feedId needs the null branch.
            return (feedId == null ? other.getFeedId() == null : feedId.equals(other.getFeedId()))
                    && fallbackDravoVioId.equals(other.getFallbackDravoVioId());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals, so equal inputs hash alike. A null feedId contributes 0 before the xor
        // with 0xf4243, and the product with 1000003 is then xored with the fallback id's hash.
        return ((feedId == null ? 0 : feedId.hashCode()) ^ 0xf4243) * 1000003 ^ fallbackDravoVioId.hashCode();
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndBuild(new StringBuilder("AlnoTraInput{feedId=").append(feedId)
                .append(", fallbackDravoVioId="), fallbackDravoVioId, "}");
    }
}
