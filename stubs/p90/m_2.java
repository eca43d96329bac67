// Stand-in for the shipped build's obfuscated name of Crashlytics' crash listener on the controller (a).
package p90;

public final class m_2 {
    public final s_2 a;

    public m_2(s_2 controller) {
        this.a = controller;
    }
}
