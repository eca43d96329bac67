// Stand-in for a shipped-build (obfuscated) name of the Facebook SDK's FeatureManager: its single
// instance (a), the features the app names (b_2) and the callback (a_2) told whether a feature is
// enabled (j). No feature settings are fetched here.
package com.facebook.internal;

public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }

    /** FeatureManager.Callback: told whether the checked feature is enabled. */
    public interface a_2 {
        void j(boolean enabled);
    }

    /** FeatureManager.Feature: the features the app checks. */
    public enum b_2 {
        CrashReport,
        ErrorReport,
        AnrReport
    }
}
