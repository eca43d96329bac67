// Stand-in for the shipped build's obfuscated name of Firebase's heartbeat controller, as the app's
// merged callable reads it: a provides the heartbeat storage, c the user-agent publisher.
package ga0;

public final class d_2 {
    public final ia0.b_2<g_2> a;
    public final ia0.b_2<db0.g_2> c;

    public d_2(ia0.b_2<g_2> storage, ia0.b_2<db0.g_2> userAgentPublisher) {
        this.a = storage;
        this.c = userAgentPublisher;
    }
}
