/*
 * Decides whether a camera capture result shows auto-focus, auto-exposure and auto-white-balance
 * as settled, and defines the steps run around a still capture. Each CaptureTask processes a
 * TotalCaptureResult into a future of Boolean and offers cleanUp to undo what it started. Each of
 * the three task classes records in a flag whether it acted, so cleanUp reverses only work it
 * began. CaptureTaskGroup passes one result to each of its listed tasks and merges their futures.
 * TimeoutCaptureListener bounds a wait on capture results by sensor timestamps rather than wall
 * time.
 */
package app.callbacks3;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import app.camera.AeState;
import app.camera.AfState;
import app.camera.AwbState;
import app.camera.KeyValueBundle;
import cameraimpl.Quirks;
import app.camera.compat.CharacteristicsCompat;
import app.camera.workaround.AeOverride;
import app.camera.workaround.FlashQuirk;
import app.executors.ExecutorUtils;
import app.executors.impl.DirectExecutor;
import app.work.tasks.SerialExecutor;
import app.functions.FlashRequiredFunction;
import app.futures.AsyncResult;
import app.flow.FlowBuilder;
import app.futures.util.ChainedFuture;
import app.futures.util.FutureUtils;
import app.futures.util.ImmediateResult;
import app.callbacks2.MultiplexedCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Checks whether AF, AE and AWB have settled in a capture result and holds the
 * tasks that are run before and after a still capture.
 */
public final class CaptureStateHelper {

    /** A step run around a still capture. */
    public interface CaptureTask {
        /** Handles a capture result; the returned future completes when the step is done. */
        AsyncResult<Boolean> process(TotalCaptureResult p9);

        /** Undoes what the step changed once the capture is over. */
        void cleanUp();

        /**
         * True when process reads the capture result. A group needs a result when any of its
         * members does.
         */
        boolean needsResult();
    }

    /**
     * Completes its future with the first accepted capture result, or with null
     * once the timeout has passed since the first result.
     */
    public static final class TimeoutCaptureListener implements JournalPresenter.CaptureResultListener {
        /**
         * A value of 0 turns the timeout check off.
         */
        public final long timeoutNanos;
        /**
         * Set once, from the first result that carries a sensor timestamp; later results are
         * measured from it.
         */
        public volatile Long firstTimestamp = null;
        /**
         * When null, every result is accepted.
         */
        public final ResultFilter filter;
        public FlowBuilder.FlowInput<TotalCaptureResult> future;
        public final FlowBuilder.FlowFuture future2 = FlowBuilder.create(new CallbackDispatcher(this, 1));

        public static interface ResultFilter {
            boolean accept(TotalCaptureResult request);
        }

        public TimeoutCaptureListener(long timeoutNanos, ResultFilter filter) {
            this.timeoutNanos = timeoutNanos;
            this.filter = filter;
        }

        @Override
        public boolean onCaptureResult(TotalCaptureResult result) {
            Long ts = result.get(CaptureResult.SENSOR_TIMESTAMP);
            if (ts != null && firstTimestamp == null)
                firstTimestamp = ts;

            Long firstTs = firstTimestamp;
            if (0L != timeoutNanos &&
                firstTs != null &&
                ts != null &&
                ts - firstTs > timeoutNanos)
            {
                // Timed out: complete without a result.
                future.set(null);
                return true;
            }

            // A rejected result leaves the future open and the listener keeps receiving results.
            if (filter != null && !filter.accept(result))
                return false;

            // Capture completed successfully!
            future.set(result);
            return true;
        }
    }

    /**
     * Focused and not-focused states both count, so AF can settle without achieving focus.
     */
    public static final Set<AfState> FOCUS_SETTLED_STATES =
            Collections.unmodifiableSet(EnumSet.of(
                    AfState.PASSIVE_FOCUSED,
                    AfState.PASSIVE_NOT_FOCUSED,
                    AfState.LOCKED_FOCUSED,
                    AfState.LOCKED_NOT_FOCUSED));

    public static final Set<AeState> AE_SETTLED_STATES =
            Collections.unmodifiableSet(EnumSet.of(
                    AeState.CONVERGED,
                    AeState.FLASH_REQUIRED,
                    AeState.UNKNOWN));

    public static final Set<AeState> AE_SETTLED_NO_FLASH_STATES;

    static {
        // Copies AE_SETTLED_STATES and removes FLASH_REQUIRED and UNKNOWN, leaving only CONVERGED.
        EnumSet<AeState> set = EnumSet.copyOf(AE_SETTLED_STATES);
        set.remove(AeState.FLASH_REQUIRED);
        set.remove(AeState.UNKNOWN);
        AE_SETTLED_NO_FLASH_STATES = Collections.unmodifiableSet(set);
    }

    public static final Set<AwbState> AWB_SETTLED_STATES =
            Collections.unmodifiableSet(EnumSet.of(
                    AwbState.CONVERGED,
                    AwbState.UNKNOWN));

    /**
     * Checks whether AF, AE and AWB have all settled in the capture result. A
     * mode that is off counts as settled. With isNoFlashUsed, FLASH_REQUIRED
     * and UNKNOWN do not count as a settled AE state.
     */
    public static boolean isConverged(
            TotalCaptureResult result,
            boolean isNoFlashUsed)
    {
        // A missing result never counts as converged.
        if (result == null)
            return false;

        final CaptureResultWrapper captureState = new CaptureResultWrapper(KeyValueBundle.DEFAULT, result);

        // AF counts as settled when the wrapper reports AF mode 2 or 1, or an AF state in
        // FOCUS_SETTLED_STATES.
        boolean afConverged = captureState.getAfMode() == 2
                           || captureState.getAfMode() == 1
                           || FOCUS_SETTLED_STATES.contains(captureState.getAfState());

        // CONTROL_AE_MODE 0 and CONTROL_AWB_MODE 0 below are the camera2 OFF modes, so a disabled
        // routine never blocks convergence.
        boolean aeConverged = result.get(CaptureResult.CONTROL_AE_MODE) == 0
                           || (isNoFlashUsed ? AE_SETTLED_NO_FLASH_STATES.contains(captureState.getAeState())
                                             : AE_SETTLED_STATES.contains(captureState.getAeState()));

        boolean awbConverged = result.get(CaptureResult.CONTROL_AWB_MODE) == 0
                            || AWB_SETTLED_STATES.contains(captureState.getAwbState());

        captureState.getAeState().toString();
        captureState.getAfState().toString();
        captureState.getAwbState().toString();

        // All three routines must be settled; one unsettled routine makes the whole result
        // unconverged.
        return afConverged && aeConverged && awbConverged;
    }

    /**
     * Whether a capture with the given flash type needs the flash precapture:
     * type 0 asks the AE state for FLASH_REQUIRED (4), type 1 always does and
     * type 2 never does.
     */
    public static boolean isAeConverged(int flashType, TotalCaptureResult result) {
        switch (flashType) {
            case 0: {
                // With type 0 a null result or a missing AE state counts as not needing the
                // precapture.
                Integer aeState = result != null ? result.get(CaptureResult.CONTROL_AE_STATE) : null;
                return aeState != null && aeState == 4;
            }
            case 1:
                return true;
            case 2:
                return false;
            default:
                throw new AssertionError(flashType);
        }
    }


    public final boolean isFullHardware;

    public final JournalPresenter camera;
    public final FlashQuirk afTracker;
    public final Quirks configProvider;
    public final Executor executor;

    public int retryCount = 1;

    public CaptureStateHelper(JournalPresenter camera, CharacteristicsCompat characteristics,
            Quirks configProvider, SerialExecutor executor) {
        this.camera = camera;
        Integer hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // 2 is INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
        isFullHardware = hardwareLevel != null && hardwareLevel.intValue() == 2;
        this.executor = executor;
        this.configProvider = configProvider;
        // The flash quirk helper is built from the same quirks object this helper keeps.
        afTracker = new FlashQuirk(configProvider);
    }


    public static final class AePrecaptureTask
            implements CaptureTask
    {
        public final AeOverride aeController;
        public final int precaptureType;
        public final JournalPresenter camera;

        public boolean precaptureStarted = false;

        public AePrecaptureTask(JournalPresenter camera, int precaptureType, AeOverride aeController) {
            this.camera = camera;
            this.precaptureType = precaptureType;
            this.aeController = aeController;
        }

        @Override
        public AsyncResult<Boolean> process(TotalCaptureResult result) {
            if (isAeConverged(precaptureType, result)) {
                // The flag is set before the precapture is chained, so cleanUp cancels it even if
                // the future fails.
                precaptureStarted = true;

                // run the AE precapture and map its outcome
                ChainedFuture chain = ChainedFuture.from(FlowBuilder.create(new PrecaptureResolver(this, 0)));
                MultiCallback mapper = new MultiCallback(0);
                DirectExecutor directExecutor = ExecutorUtils.directExecutor();
                chain.getClass();
                // The precapture outcome is mapped by MultiCallback on the direct executor. When
                // no precapture is needed, the task completes at once with false.
                return FutureUtils.transform(chain, mapper, directExecutor);
            } else
                return FutureUtils.immediate(false);
        }

        @Override
        public void cleanUp() {
            if (precaptureStarted) {
                // Cancel AE precapture if it was started, but leave AF alone.
                camera.focusControl.cancelTriggers(false, true);
                // Only AE triggers are cancelled here, and the AE override is switched off
                // afterwards.
                aeController.active = false;
            }
        }

        @Override
        public boolean needsResult() {
            // Only type 0 makes isAeConverged read the result; types 1 and 2 decide without it.
            return precaptureType == 0;
        }
    }

    public static final class AfTimeoutTask
            implements CaptureTask
    {
        public static final int NO_TIMEOUT_FLAG = 0;
        /**
         * Two seconds, that is 2,000,000,000 ns.
         */
        public static final long AF_TIMEOUT_NANOS = TimeUnit.SECONDS.toNanos(2);

        public final JournalPresenter camera;
        public final int afTriggerType;
        public final Executor executor;

        public boolean afTriggered = false;

        public AfTimeoutTask(JournalPresenter camera, int afTriggerType, Executor executor) {
            this.camera = camera;
            this.afTriggerType = afTriggerType;
            this.executor = executor;
        }

        @Override
        public AsyncResult<Boolean> process(TotalCaptureResult result) {
            // Acts only when the trigger type calls for it and the torch is not already active.
            // Otherwise it completes at once with false.
            if (isAeConverged(afTriggerType, result) && !camera.torchActive) {
                afTriggered = true;
                // The chain runs a MultiplexedCallback step, then an AfTimeoutStep on the given
                // executor, and maps the outcome with FlashRequiredFunction(1).
                return FutureUtils.transform(
                    ChainedFuture.from(FlowBuilder.create(new MultiplexedCallback(this, 0)))
                                    .transformAsync(new AfTimeoutStep(this), executor),
                    new FlashRequiredFunction(1),
                         ExecutorUtils.directExecutor());
            } else
                return FutureUtils.immediate(false);
        }

        @Override
        public void cleanUp() {
            // The torch is turned off only when this task was the one that acted.
            if (afTriggered)
                camera.torchControl.enableTorch(null, false);
        }

        @Override
        public boolean needsResult() {
            return afTriggerType == 0;
        }
    }

    public static final class AfTriggerTask
            implements CaptureTask
    {
        public final JournalPresenter camera;

        public boolean focusTriggered = false;

        public AfTriggerTask(JournalPresenter camera) {
            this.camera = camera;
        }

        @Override
        public AsyncResult<Boolean> process(TotalCaptureResult result) {
            // Always completes with true. Its only side effect is triggering AF, so a null result
            // or a missing AF mode just skips that.
            ImmediateResult.Success complete = FutureUtils.immediate(true);
            if (result == null)
                return complete;

            Integer afModeObj = result.get(CaptureResult.CONTROL_AF_MODE);
            if (afModeObj == null)
                return complete;
            int afMode = afModeObj;

            // AF modes 1 and 2 are AUTO and MACRO, and state 0 is INACTIVE, so AF is triggered
            // only when it is idle in a triggerable mode.
            if (afMode == 1 || afMode == 2) {
                Integer afStateObj = result.get(CaptureResult.CONTROL_AF_STATE);
                if (afStateObj != null && afStateObj == 0) {
                    focusTriggered = true;

                    // AF is idle: trigger it
                    camera.focusControl.triggerAf(false);
                }
            }

            return complete;
        }

        @Override
        public void cleanUp() {
            // Only AF triggers are cancelled, and only when this task triggered focus.
            if (focusTriggered) {
                // cancel any focus scan.
                camera.focusControl.cancelTriggers(true, false);
            }
        }

        @Override
        public boolean needsResult() {
            return true;
        }
    }

    public static final class CaptureTaskGroup {
        /**
         * 1,000,000,000 ns for a normal wait and 5,000,000,000 ns for the long one.
         */
        public static final long DEFAULT_TIMEOUT = TimeUnit.SECONDS.toNanos(1);
        public static final long LONG_TIMEOUT = TimeUnit.SECONDS.toNanos(5);

        public final CaptureTask compositeTask;
        public final AeOverride controller;
        public final Executor executor;
        public final JournalPresenter camera;
        public final int count;

        /**
         * The group starts with the one-second timeout.
         */
        public long timeoutNanos = DEFAULT_TIMEOUT;
        /**
         * Raw list of CaptureTask instances that compositeTask iterates for process, cleanUp and
         * needsResult.
         */
        public final ArrayList tasks = new ArrayList();
        public final boolean waitForAll;

        public CaptureTaskGroup(int count, Executor executor, JournalPresenter camera, boolean waitForAll, AeOverride aeTask) {
            this.count = count;
            this.executor = executor;
            this.camera = camera;
            this.waitForAll = waitForAll;
            this.controller = aeTask;

            // Presents the whole group as a single CaptureTask built over the shared tasks list.
            compositeTask = new CaptureTask() {

                @Override
                public AsyncResult<Boolean> process(TotalCaptureResult result) {
                    ArrayList list = new ArrayList();
                    // collect each task's future.
                    for (CaptureTask task : (ArrayList<CaptureTask>) tasks)
                        list.add(task.process(result));
                    return FutureUtils.transform(
                            FutureUtils.allAsList(list),
                            new FlashRequiredFunction(0),
                            ExecutorUtils.directExecutor());
                }

                @Override
                public void cleanUp() {
                    // cleanup each task.
                    for (CaptureTask task : (ArrayList<CaptureTask>) tasks)
                        task.cleanUp();
                }

                @Override
                public boolean needsResult() {
                    // Returns true as soon as one member needs a result; an empty group returns
                    // false.
                    for (CaptureTask task : (ArrayList<CaptureTask>) tasks) {
                        if (task.needsResult())
                            return true;
                    }
                    return false;
                }
            };
        }
    }

}
