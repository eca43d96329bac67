/*
 * Concrete, immutable SolneZoInfoBase holding a status, a SolneZo config, a participant count and
 * a CTA color. The constructor requires status and config. equals compares against any
 * SolneZoInfoBase through its getters, and hashCode folds the same four values. The toString
 * output matters beyond logging, because SolneZoInfoBase derives the content identifier from it.
 */
package app.editorial3;

import app.camera.impl.ToStringHelper;

import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus;

import livesession.SolneZo;

public final class SolneZoInfo extends SolneZoInfoBase {
    public final SolneZoStatus status;
    public final SolneZo config;
    public final int participants;
    public final String ctaColor;

    public SolneZoInfo(SolneZoStatus status, SolneZo config, int participants, String ctaColor) {
        // status is checked first, so when both are null the message is "Null status".
        // participants accepts any int and ctaColor may be null.
        if (status != null) {
            this.status = status;
            if (config != null) {
                this.config = config;
                this.participants = participants;
                this.ctaColor = ctaColor;
                return;
            }
            throw new NullPointerException("Null config");
        }
        throw new NullPointerException("Null status");
    }

    @Override // app.editorial3.SolneZoInfoBase
    public final SolneZoStatus getStatus() {
        return this.status;
    }

    @Override // app.editorial3.SolneZoInfoBase
    public final SolneZo getConfig() {
        return this.config;
    }

    @Override // app.editorial3.SolneZoInfoBase
    public final int getParticipants() {
        return this.participants;
    }

    @Override // app.editorial3.SolneZoInfoBase
    public final String getCtaColor() {
        return this.ctaColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any SolneZoInfoBase through its getters, not only against this
        // exact class.
        if (obj instanceof SolneZoInfoBase) {
            SolneZoInfoBase solneZoInfo = (SolneZoInfoBase) obj;
            // status and config are non-null by construction, so equals is called on them
            // directly. A null returned by the other side's getters makes these comparisons false.
            if (this.status.equals(solneZoInfo.getStatus()) && this.config.equals(solneZoInfo.getConfig()) && this.participants == solneZoInfo.getParticipants()) {
                String color = this.ctaColor;
                // A null ctaColor matches only a null ctaColor on the other side.
                if (color != null ? !color.equals(solneZoInfo.getCtaColor()) : solneZoInfo.getCtaColor() != null) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs a value into the running total and multiplies by 1000003: status first,
        // then config, then participants, then ctaColor, with a null ctaColor counting as 0.
        int hashCode = (((((this.status.hashCode() ^ 1000003) * 1000003) ^ this.config.hashCode()) * 1000003) ^ this.participants) * 1000003;
        String color = this.ctaColor;
        return hashCode ^ (color == null ? 0 : color.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SolneZoInfo{status=");
        sb.append(this.status);
        sb.append(", config=");
        sb.append(this.config);
        sb.append(", participants=");
        sb.append(this.participants);
        sb.append(", ctaColor=");
        // Hands the builder, ctaColor and the closing brace to ToStringHelper.format. Changing
        // this output changes getContentIdentifier.
        return ToStringHelper.format(sb, this.ctaColor, "}");
    }
}
