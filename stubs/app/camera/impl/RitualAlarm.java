// Stand-in for CameraX's CameraX instance as its initialization step (camera.impl.ActionDispatcher 0,
// "CameraX initInternal") reads it: the executor its initialization runs on.
package app.camera.impl;

import java.util.concurrent.Executor;

public final class RitualAlarm {
    public final Executor executor;

    public RitualAlarm(Executor executor) {
        this.executor = executor;
    }
}
