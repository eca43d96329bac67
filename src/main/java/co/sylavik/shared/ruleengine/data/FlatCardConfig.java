/*
 * Describes a flat card as a fixed set of strings and two flags, set only through its two
 * constructors and read back through getters, has-checks and the CardConfig and Validatable
 * methods. Colors, the negative action, deeplinks, the background and the exclusion condition may
 * stay null. id, title, subtitle, positive_action_button and image are the values validate hands
 * to b2_2.F, and they are also the ones equals dereferences directly. equals and hashCode cover
 * the same eighteen fields, so equal cards hash alike.
 */
package co.sylavik.shared.ruleengine.data;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;

import java.util.Objects;
import java.util.Optional;

public class FlatCardConfig implements CardConfig, Validatable {
    private String id;
    private String title;
    private String subtitle;
    private String title_color;
    private String subtitle_color;
    private String positive_action_button;
    private String negative_action_button;
    private String positive_action_color;
    private String negative_action_color;
    private String positive_action_background_color;
    private String negative_action_background_color;
    private String positive_action_deeplink;
    private String negative_action_deeplink;
    private String background_color;
    private String image;
    private boolean keep;
    /**
     * Initialised to true, so the no-arg constructor yields lottie_loop true and keep false; only
     * the all-args constructor can make it false.
     */
    private boolean lottie_loop = true;
    /**
     * May be null; getExclusionCondition turns null into an empty Optional.
     */
    private String exclusion_condition;

    /**
     * Leaves every string field null, keep false and lottie_loop at its initializer value true.
     */
    public FlatCardConfig() {
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FlatCardConfig)) return false;
        FlatCardConfig that = (FlatCardConfig) o;
        // The two flags compare first. id, title, subtitle, positive_action_button and image then
        // call equals on this object's values, so those five must be non-null on the receiver.
        // Every other string compares null-safely through Objects.equals.
        return keep == that.keep
                && lottie_loop == that.lottie_loop
                && id.equals(that.id)
                && title.equals(that.title)
                && subtitle.equals(that.subtitle)
                && (Objects.equals(title_color, that.title_color))
                && (Objects.equals(subtitle_color, that.subtitle_color))
                && positive_action_button.equals(that.positive_action_button)
                && (Objects.equals(negative_action_button, that.negative_action_button))
                && (Objects.equals(positive_action_color, that.positive_action_color))
                && (Objects.equals(negative_action_color, that.negative_action_color))
                && (Objects.equals(
                positive_action_background_color,
                that.positive_action_background_color
        ))
                && (Objects.equals(
                negative_action_background_color,
                that.negative_action_background_color
        ))
                && (Objects.equals(positive_action_deeplink, that.positive_action_deeplink))
                && (Objects.equals(negative_action_deeplink, that.negative_action_deeplink))
                && (Objects.equals(background_color, that.background_color))
                && image.equals(that.image)
                && (Objects.equals(exclusion_condition, that.exclusion_condition));
    }

    public String getBackgroundColor() {
        return background_color;
    }
    @Override
    public Optional<String> getExclusionCondition() {
        // A null exclusion_condition becomes Optional.empty(); any non-null value, even an empty
        // string, is returned wrapped.
        return Optional.ofNullable(exclusion_condition);
    }

    @Override
    public Optional<Integer> getExpirationHours() {
        // No field holds an expiration, so this always reports none, whatever the constructor
        // received.
        return Optional.empty();
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getNegativeActionBackgroundColor() {
        return negative_action_background_color;
    }

    public String getNegativeActionButton() {
        return negative_action_button;
    }

    public String getNegativeActionColor() {
        return negative_action_color;
    }

    public String getNegativeActionDeeplink() {
        return negative_action_deeplink;
    }

    public String getPositiveActionBackgroundColor() {
        return positive_action_background_color;
    }

    public String getPositiveActionButton() {
        return positive_action_button;
    }

    public String getPositiveActionColor() {
        return positive_action_color;
    }

    public String getPositiveActionDeeplink() {
        return positive_action_deeplink;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitle_color;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return title_color;
    }

    /**
     * Each has-check tests only for null, so an empty string counts as present: an empty
     * background_color gives true here while getBackgroundColor returns "".
     */
    public boolean hasBackgroundColor() {
        return background_color != null;
    }

    public boolean hasNegativeActionBackgroundColor() {
        return negative_action_background_color != null;
    }

    public boolean hasNegativeActionButton() {
        return negative_action_button != null;
    }

    public boolean hasNegativeActionColor() {
        return negative_action_color != null;
    }

    public boolean hasNegativeActionDeeplink() {
        return negative_action_deeplink != null;
    }

    public boolean hasPositiveActionBackgroundColor() {
        return positive_action_background_color != null;
    }

    public boolean hasPositiveActionColor() {
        return positive_action_color != null;
    }

    public boolean hasPositiveActionDeeplink() {
        return positive_action_deeplink != null;
    }

    @Override
    public int hashCode() {
        // Hashes the same eighteen fields equals compares, in declaration order. Objects.hash
        // accepts null elements, so this does not throw for unset optional strings.
        return Objects.hash(
                id,
                title,
                subtitle,
                title_color,
                subtitle_color,
                positive_action_button,
                negative_action_button,
                positive_action_color,
                negative_action_color,
                positive_action_background_color,
                negative_action_background_color,
                positive_action_deeplink,
                negative_action_deeplink,
                background_color,
                image,
                keep,
                lottie_loop,
                exclusion_condition
        );
    }

    public boolean isKeep() {
        return keep;
    }

    public boolean isLottieLoop() {
        return lottie_loop;
    }

    @Override
    public void validate() throws RuntimeException {
        // Passes exactly the five fields that equals dereferences directly to b2_2.F, each with a
        // message naming the field; none of the optional strings and neither flag is passed.
        b2_2.F(id, "id==null");
        b2_2.F(title, "title==null");
        b2_2.F(subtitle, "subtitle==null");
        b2_2.F(positive_action_button, "positive_action_button==null");
        b2_2.F(image, "image==null");
    }

    /**
     * Stores each argument unchanged in the field of the same name, in declaration order, and runs
     * no checks; validate is a separate step.
     */
    public FlatCardConfig(String id, String title, String subtitle, String title_color, String subtitle_color, String positive_action_button, String negative_action_button, String positive_action_color, String negative_action_color, String positive_action_background_color, String negative_action_background_color, String positive_action_deeplink, String negative_action_deeplink, String background_color, String image, boolean keep, boolean lottie_loop, String exclusion_condition) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.title_color = title_color;
        this.subtitle_color = subtitle_color;
        this.positive_action_button = positive_action_button;
        this.negative_action_button = negative_action_button;
        this.positive_action_color = positive_action_color;
        this.negative_action_color = negative_action_color;
        this.positive_action_background_color = positive_action_background_color;
        this.negative_action_background_color = negative_action_background_color;
        this.positive_action_deeplink = positive_action_deeplink;
        this.negative_action_deeplink = negative_action_deeplink;
        this.background_color = background_color;
        this.image = image;
        this.keep = keep;
        this.lottie_loop = lottie_loop;
        this.exclusion_condition = exclusion_condition;
    }
}
