package sharing;

import com.google.auto.value.AutoValue;

import javax.annotation.Nullable;

/**
 * Contains home card CTA content config for Share Modal
 */
@AutoValue
public abstract class ShareFromHomeCardConfig {

    @Nullable
    public abstract String ctaText();
    /**
     * Text and color may be null; shareDeepLink below is required.
     */
    @Nullable
    public abstract String ctaColor();
    public abstract ChallengeShareDeepLink shareDeepLink();
}
