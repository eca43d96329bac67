/*
 * Holds the three CTA button colors; validate rewrites each one through b2_2.Z0 and then checks it
 * with Preconditions.checkColor.
 */
package co.sylavik.shared.feature.garvidex.config.data.model;

import validation.Preconditions;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;

public class GarviDexCtaButtonConfigJson implements Validatable {
    public String backgroundColor;
    public String ctaColor;
    public String iconColor;

    @Override
    public void validate() throws RuntimeException {
        backgroundColor = b2_2.Z0(backgroundColor);
        ctaColor = b2_2.Z0(ctaColor);
        iconColor = b2_2.Z0(iconColor);
        // Each check gets the field name as its first argument, and the rewritten values stay in
        // the fields after validate returns.
        Preconditions.checkColor("backgroundColor", backgroundColor);
        Preconditions.checkColor("ctaColor", ctaColor);
        Preconditions.checkColor("iconColor", iconColor);
    }
}
