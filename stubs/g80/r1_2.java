// Stand-in for a shipped-build (obfuscated) class of Play Core's split install: the split install
// manager, built from the split store (w_2) and its other parts, which it only keeps. No split
// install service runs here, so nothing is downloaded or installed.
package g80;

import j80.s_2;

public final class r1_2 {
    public final w_2 a;
    public final s_2 b;
    public final d1_2 c;
    public final s_2 d;
    public final v0_2 e;
    public final i80.b_2 f;
    public final s1_2 g;

    public r1_2(w_2 store, s_2 first, d1_2 second, s_2 third, v0_2 fourth, i80.b_2 fifth, s1_2 sixth) {
        this.a = store;
        this.b = first;
        this.c = second;
        this.d = third;
        this.e = fourth;
        this.f = fifth;
        this.g = sixth;
    }
}
