/*
 * Immutable value holder for an interstitial's parsed config, its source JSON and its name, with
 * value-based equality, hashing and a readable string form. The getters return the fields as
 * given, and any of them may be null.
 */
package interstitial2;

import app.camera.impl.ToStringHelper;

import co.sylavik.shared.ruleengine.data.InterstitialScreenConfig;

public final class InterstitialLoadingParams extends InterstitialParams {
    public final InterstitialScreenConfig config;
    public final String configJson;
    public final String interstitialName;

    public InterstitialLoadingParams(InterstitialScreenConfig interstitialScreenConfig, String configJson, String interstitialName) {
        this.config = interstitialScreenConfig;
        this.configJson = configJson;
        this.interstitialName = interstitialName;
    }

    @Override
    public final InterstitialScreenConfig getConfig() {
        return this.config;
    }

    @Override
    public final String getConfigJson() {
        return this.configJson;
    }

    @Override
    public final String getInterstitialName() {
        return this.interstitialName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any InterstitialParams and compares through its getters, so a different
        // subclass with an equal config, JSON and name counts as equal; for each field, two nulls
        // are equal.
        if (obj instanceof InterstitialParams) {
            InterstitialParams interstitialParams = (InterstitialParams) obj;
            if (this.config == null ? interstitialParams.getConfig() == null : this.config.equals(interstitialParams.getConfig())) {
                if (this.configJson == null ? interstitialParams.getConfigJson() == null : this.configJson.equals(interstitialParams.getConfigJson())) {
                    if (this.interstitialName == null ? interstitialParams.getInterstitialName() == null : this.interstitialName.equals(interstitialParams.getInterstitialName())) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        // The hash mixes the fields in order: h = ((c ^ 1000003) * 1000003 ^ j) * 1000003 ^ n,
        // where a null field counts as 0 and int overflow simply wraps.
        int hashCode = ((this.config == null ? 0 : this.config.hashCode()) ^ 1000003) * 1000003;
        if (this.configJson == null) {
            i = 0;
        } else {
            i = this.configJson.hashCode();
        }
        i ^= hashCode;
        hashCode = i * 1000003;
        if (this.interstitialName == null) {
            i = 0;
        } else {
            i = this.interstitialName.hashCode();
        }
        return i ^ hashCode;
    }

    @Override
    public final String toString() {
        // Builds the text InterstitialLoadingParams{config=..., configJson=...,
        // interstitialName=...}, giving the builder, the name and the closing brace to
        // ToStringHelper.build.
        return ToStringHelper.build(new StringBuilder("InterstitialLoadingParams{config=").append(this.config).append(", configJson=").append(this.configJson)
                .append(", interstitialName="), this.interstitialName, "}");
    }
}
