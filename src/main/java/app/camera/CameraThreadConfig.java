/*
 * Immutable pair of the executor that camera work runs on and the Handler used for scheduling;
 * both are required to be non-null. Equality compares both values against any
 * CameraThreadConfigBase through its getters, and the hash mixes both.
 */
package app.camera;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class CameraThreadConfig extends CameraThreadConfigBase {
    public final Executor cameraExecutor;
    public final Handler schedulerHandler;

    /**
     * The executor is checked first, so when both arguments are null the message names
     * cameraExecutor.
     */
    public CameraThreadConfig(Executor executor, Handler handler) {
        if (executor != null) {
            this.cameraExecutor = executor;
            if (handler != null) {
                this.schedulerHandler = handler;
                return;
            }
            throw new NullPointerException("Null schedulerHandler");
        }
        throw new NullPointerException("Null cameraExecutor");
    }

    @Override
    public Executor getCameraExecutor() {
        return this.cameraExecutor;
    }

    @Override
    public Handler getSchedulerHandler() {
        return this.schedulerHandler;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CameraThreadConfigBase)) {
            return false;
        }
        CameraThreadConfigBase cameraThreadConfigBase = (CameraThreadConfigBase) obj;
        // Both components must be equal by their own equals; for executors and handlers that keep
        // Object.equals, this means the same instance.
        if (this.cameraExecutor.equals(cameraThreadConfigBase.getCameraExecutor()) && this.schedulerHandler.equals(cameraThreadConfigBase.getSchedulerHandler())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The executor hash is XORed with 1000003 and multiplied by 1000003, then XORed with the
        // handler hash; it uses the same two fields as equals.
        return ((this.cameraExecutor.hashCode() ^ 1000003) * 1000003) ^ this.schedulerHandler.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CameraThreadConfig{cameraExecutor=");
        sb.append(this.cameraExecutor);
        sb.append(", schedulerHandler=");
        sb.append(this.schedulerHandler);
        sb.append("}");
        return sb.toString();
    }
}
