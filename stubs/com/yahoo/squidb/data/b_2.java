// Stand-in for the shipped build's obfuscated name of SquiDB's DataChangedNotifier: told of each row
// written to its tables, it gathers objects in a() and sends each in b() once the write is final.
// b_3 is the kind of write.
package com.yahoo.squidb.data;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import md0.e0_2;

public abstract class b_2<T> {
    public enum b_3 { INSERT, UPDATE, DELETE }

    final Set<String> tableNames = new HashSet<>();
    final Set<T> pending = new LinkedHashSet<>();
    /** Read and set directly by the app (TodayPresenter switches its notifiers with it), as by setEnabled. */
    public boolean enabled = true;

    protected b_2(e0_2... tables) {
        for (e0_2 table : Arrays.asList(tables)) {
            tableNames.add(table.e);
        }
    }

    /** Adds to the set the objects to send for this write; true when any was added. */
    public abstract boolean a(Set<T> accumulator, b_3 operation, a_2 model, long rowId);

    /** Sends one gathered object. */
    public abstract void b(T notification);

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    boolean watches(String tableName) {
        return tableNames.isEmpty() || tableNames.contains(tableName);
    }

    synchronized void onWrite(String tableName, b_3 operation, a_2 model, long rowId) {
        if (enabled && watches(tableName)) {
            a(pending, operation, model, rowId);
        }
    }

    void flush(boolean send) {
        Set<T> toSend;
        synchronized (this) {
            toSend = new LinkedHashSet<>(pending);
            pending.clear();
        }
        if (send) {
            for (T item : toSend) {
                b(item);
            }
        }
    }
}
