// Stand-in for the shipped build's obfuscated name of the retry library's attempt time limiter that
// sets no limit: a runs the attempt on the calling thread.
package c2;

import java.util.concurrent.Callable;

public final class d_2 {
    public <V> V a(Callable<V> attempt) throws Exception {
        return attempt.call();
    }
}
