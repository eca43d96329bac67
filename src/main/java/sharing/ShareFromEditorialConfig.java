/*
 * AutoValue generates the class: ctaText may be null, shareDeepLink may not.
 */
package sharing;

import com.google.auto.value.AutoValue;

import javax.annotation.Nullable;

@AutoValue
public abstract class ShareFromEditorialConfig {

    @Nullable
    public abstract String ctaText();
    public abstract ChallengeShareDeepLink shareDeepLink();
}
