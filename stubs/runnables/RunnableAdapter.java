// Stand-in for the Facebook SDK's settings-fetch task (shipped build's renamed package): run hands
// on to SettingsFetcher.fetch. kind is the shipped build's lambda index and is not read.
package runnables;

import fetch.SettingsFetcher;

public final class RunnableAdapter implements Runnable {
    public final int kind;

    public RunnableAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        SettingsFetcher.INSTANCE.fetch();
    }
}
