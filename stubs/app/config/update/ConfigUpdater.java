// Stand-in for Firebase Remote Config's FirebaseRemoteConfig as its activate step sees it (a renamed
// package of the shipped build): the activated-config cache the fetched content is written to, and
// the executor the step ends on. No remote config is fetched in this build.
package app.config.update;

import java.util.concurrent.Executor;

import configcache.FileWriteTask;

public class ConfigUpdater {
    public final FileWriteTask fileWriteTask;
    public final Executor executor;

    public ConfigUpdater(FileWriteTask fileWriteTask, Executor executor) {
        this.fileWriteTask = fileWriteTask;
        this.executor = executor;
    }
}
