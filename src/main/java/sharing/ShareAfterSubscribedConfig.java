/*
 * An AutoValue value type wrapping one required ChallengeShareDeepLink.
 */
package sharing;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ShareAfterSubscribedConfig {

    public abstract ChallengeShareDeepLink shareDeepLink();
}
