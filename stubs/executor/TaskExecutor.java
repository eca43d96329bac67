// Stand-in for the messaging library's small executors (a renamed package of the shipped build),
// chosen by kind: this stand-in runs every command at once on the calling thread, whatever the kind.
package executor;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    public final int kind;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
