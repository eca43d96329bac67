/*
 * Holds one post type's titles, headers, link, prompt, icon and color, and validate checks them.
 */
package co.sylavik.shared.feature.common.feed.data.model.json;

import validation.Preconditions;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;

import java.util.Objects;

@SuppressWarnings("NullableProblems")
public class PostTypeJson implements Validatable {
    public String id;
    public String longTitle;
    public String shortTitle;
    public String circleHeader;
    public String aggregatedHeader;
    public String deeplink;
    public String prompt;
    public String icon;
    public String color;

    @Override
    public void validate() throws RuntimeException {
        Objects.requireNonNull(id);
        Objects.requireNonNull(longTitle);
        Objects.requireNonNull(shortTitle);
        Objects.requireNonNull(circleHeader);
        Objects.requireNonNull(aggregatedHeader);
        // color is replaced by the result of b2_2.Z0 before checkColor and the null check see it,
        // so validate changes the object.
        color = b2_2.Z0(color);
        Preconditions.checkColor("color", color);
        Objects.requireNonNull(color);
        Objects.requireNonNull(icon);
        // deeplink and prompt are checked together through b2_2.t0, with the message that one of
        // them must be added.
        Preconditions.checkCondition(b2_2.t0(deeplink) || b2_2.t0(prompt), "Either deeplink or prompt must be added");
    }
}
