// Stand-in for the shipped build's obfuscated name of Firebase sessions: b registers a subscriber
// that is told about sessions; this build starts no sessions of its own.
package gb0;

import java.util.ArrayList;
import java.util.List;

public final class n_2 {
    public final List<p90.h_2> a = new ArrayList<>();

    public void b(p90.h_2 subscriber) {
        a.add(subscriber);
    }
}
