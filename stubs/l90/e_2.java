// Stand-in for the shipped build's obfuscated name of FirebaseCrashlytics (an AAR that reports crashes
// to Google): a is its core. No crash reports are sent from here.
package l90;

public final class e_2 {
    public final p90.a0_2 a;

    public e_2(p90.a0_2 core) {
        this.a = core;
    }
}
