package sharing;

import com.google.auto.value.AutoValue;

import javax.annotation.Nullable;

/**
 * Top Bar CTA config for Share Modal
 */
@AutoValue
public abstract class ShareFromFeedTopBarConfig {

    @Nullable
    public abstract String ctaText();
    /**
     * Text and color may be null; shareDeepLink below is required.
     */
    @Nullable
    public abstract String ctaColor();
    public abstract ChallengeShareDeepLink shareDeepLink();
}
