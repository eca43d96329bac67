// Stand-in for a shipped-build (obfuscated) Facebook SDK FeatureManager step: once the gatekeepers
// are loaded, a tells the callback whether the feature is enabled. No gatekeepers are fetched here,
// so every feature counts as disabled.
package com.facebook.internal;

public final class n_2 {
    public final m_2.a_2 callback;
    public final m_2.b_2 feature;

    public n_2(m_2.a_2 callback, m_2.b_2 feature) {
        this.callback = callback;
        this.feature = feature;
    }

    public void a() {
        callback.j(false);
    }
}
