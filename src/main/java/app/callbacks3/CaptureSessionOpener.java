/*
 * Chooses how capture sessions are created from the camera's quirk sets. The Builder decides once,
 * in its constructor, whether a session processor is needed. Any one of five checks is enough: a
 * processor, extension or shared-surface quirk, the repeating-request quirk, or a device quirk.
 * build then creates a SessionConfigurer, which also receives both quirk sets, or else a plain
 * SessionConfigHolder. The opener only keeps the resulting factory.
 */
package app.callbacks3;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

import androidx.camera.core.impl.DeferrableSurface;

import cameraimpl.Quirks;
import com.google.common.util.concurrent.ListenableFuture;
import executor.HandlerScheduledExecutor;
import app.work.tasks.SerialExecutor;
import quirk.DeviceQuirk;
import quirk.ExtensionQuirk;
import quirk.ProcessorQuirk;
import quirk.SharedSurfaceQuirk;
import sessionconfig.OutputHolder;
import workaround.RepeatingRequestStartWaiter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class CaptureSessionOpener {
    /**
     * The constructor accepts a SessionConfigHolder, so that type must implement SessionFactory.
     * SessionConfigurer must extend it for the assignment in build to compile.
     */
    public final SessionFactory factory;

    /**
     * Opens a session on a device with its output holder and surfaces, reconfigures it with a new
     * list, and stops it.
     */
    public interface SessionFactory {

        ListenableFuture<Void> openSession(CameraDevice cameraDevice, OutputHolder outputHolder, List<DeferrableSurface> list);

        ListenableFuture reconfigure(ArrayList arrayList);

        boolean stop();
    }

    public static final class Builder {
        public final Quirks cameraConfig;
        public final CaptureSessionRegistry deviceStateCallback;
        public final Executor executor;
        public final Handler handler;
        public final Quirks usageConfig;
        public final boolean useSessionProcessor;
        public final ScheduledExecutorService scheduledExecutor;

        public Builder(Handler handler, CaptureSessionRegistry deviceStateCallback, Quirks usageConfig,
                       Quirks cameraConfig, SerialExecutor executor, HandlerScheduledExecutor scheduledExecutor) {
            this.executor = executor;
            this.scheduledExecutor = scheduledExecutor;
            this.handler = handler;
            this.deviceStateCallback = deviceStateCallback;
            this.usageConfig = usageConfig;
            this.cameraConfig = cameraConfig;
            boolean cameraProcessor = cameraConfig.contains(ProcessorQuirk.class);
            boolean cameraExtension = usageConfig.contains(ExtensionQuirk.class);
            boolean sharedSurface = usageConfig.contains(SharedSurfaceQuirk.class);
            // A RepeatingRequestStartWaiter is built here only to read whether its quirk is
            // present in the usage quirks.
            this.useSessionProcessor = cameraProcessor || cameraExtension || sharedSurface
                    || new RepeatingRequestStartWaiter(usageConfig).quirkPresent
                    || cameraConfig.get(DeviceQuirk.class) != null;
        }

        public CaptureSessionOpener build() {
            SessionConfigHolder factory;
            if (this.useSessionProcessor) {
                CaptureSessionRegistry deviceStateCallback = this.deviceStateCallback;
                Quirks usageConfig = this.usageConfig;
                Quirks cameraConfig = this.cameraConfig;
                Executor executor = this.executor;
                ScheduledExecutorService scheduledExecutorService = this.scheduledExecutor;
                Handler handler = this.handler;
                factory = new SessionConfigurer(handler, deviceStateCallback, usageConfig, cameraConfig, executor, scheduledExecutorService);
            } else {
                CaptureSessionRegistry deviceStateCallback = this.deviceStateCallback;
                Executor executor = this.executor;
                ScheduledExecutorService scheduledExecutorService = this.scheduledExecutor;
                Handler handler = this.handler;
                // The plain holder receives no quirk sets.
                factory = new SessionConfigHolder(deviceStateCallback, executor, scheduledExecutorService, handler);
            }
            return new CaptureSessionOpener(factory);
        }
    }

    public CaptureSessionOpener(SessionConfigHolder captureSessionHolder) {
        this.factory = captureSessionHolder;
    }
}
