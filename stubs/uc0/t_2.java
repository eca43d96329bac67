// Stand-in for the shipped build's obfuscated name of the Store library's Store: submit gives the
// item kept under a key (read from its persister, fetched and persisted first when absent),
// execute drops what is kept under a key.
package uc0;

import app.task.Task;

public interface t_2<T, V> {
    Task<T> submit(V key);

    void execute(V key);
}
