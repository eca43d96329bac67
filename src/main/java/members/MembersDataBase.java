/*
 * Abstract contract for Members UI data, with a factory that builds MembersData and attaches a
 * call-to-action only when a share deep link exists.
 */
package members;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Dravovio;

import com.google.common.collect.j0_2;

/**
 * Base class for Members data UI.
 */
public abstract class MembersDataBase {
    public abstract j0_2<String> avatars();

    public abstract MembersCta ctaData();

    public static MembersData create(Dravovio track,
                                     j0_2<String> avatars,
                                     String ctaText,
                                     String color,
                                     String shareDeepLink) {
        MembersCtaData ctaData = null;
        if (shareDeepLink != null) {
            // When b2_2.v0 holds for color, the track's CTA color is used instead. The chosen
            // value must be non-null, because MembersCtaData rejects a null color.
            String safeColor = b2_2.v0(color) ? track.getCtaColor() : color;
            ctaData = new MembersCtaData(ctaText, safeColor, shareDeepLink);
        }
        return new MembersData(avatars, ctaData);
    }
}
