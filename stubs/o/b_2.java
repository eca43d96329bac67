// Stand-in for a shipped-build (obfuscated) executor (a kind picks how it runs tasks): every kind
// runs each task at once on the calling thread here.
package o;

import java.util.concurrent.Executor;

public final class b_2 implements Executor {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
