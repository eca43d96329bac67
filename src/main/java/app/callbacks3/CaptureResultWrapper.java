/*
 * Each getter reads one 3A key from the wrapped result and folds camera2's integer constants into
 * the pipeline's own coarser values, so callers compare enums and small codes instead of raw ints.
 * tags is kept beside the result, but no getter here reads it. Constants a switch does not list
 * also fall back to unknown.
 */
package app.callbacks3;

import android.hardware.camera2.CaptureResult;

import app.camera.AeState;
import app.camera.AfState;
import app.camera.AwbState;
import app.camera.KeyValueBundle;

/**
 * A camera2 capture result read as the capture pipeline's 3A states (CameraX's
 * Camera2CameraCaptureResult): the AF mode as a code (1 unknown, 2 off, 3 auto or macro, 4
 * continuous) and the AF, AE and AWB states. A missing key reads as unknown.
 */
public final class CaptureResultWrapper {
    public final KeyValueBundle tags;
    public final CaptureResult result;

    public CaptureResultWrapper(KeyValueBundle tags, CaptureResult result) {
        this.tags = tags;
        this.result = result;
    }

    public int getAfMode() {
        Integer mode = result.get(CaptureResult.CONTROL_AF_MODE);
        if (mode == null) {
            return 1;
        }
        switch (mode) {
            case CaptureResult.CONTROL_AF_MODE_OFF:
            // EDOF shares code 2 with OFF; the pipeline's codes have no value of their own for it.
            case CaptureResult.CONTROL_AF_MODE_EDOF:
                return 2;
            case CaptureResult.CONTROL_AF_MODE_AUTO:
            // AUTO and MACRO are both focus modes the app triggers, so both give 3.
            case CaptureResult.CONTROL_AF_MODE_MACRO:
                return 3;
            case CaptureResult.CONTROL_AF_MODE_CONTINUOUS_PICTURE:
            case CaptureResult.CONTROL_AF_MODE_CONTINUOUS_VIDEO:
                return 4;
            // Any other AF mode constant reads as 1, the same as a missing key.
            default:
                return 1;
        }
    }

    public AfState getAfState() {
        Integer state = result.get(CaptureResult.CONTROL_AF_STATE);
        if (state == null) {
            return AfState.UNKNOWN;
        }
        switch (state) {
            case CaptureResult.CONTROL_AF_STATE_INACTIVE:
                return AfState.INACTIVE;
            case CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN:
            // Passive and active scans both become SCANNING, so callers cannot tell which kind of
            // scan is running.
            case CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN:
                return AfState.SCANNING;
            case CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED:
                return AfState.PASSIVE_FOCUSED;
            case CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED:
                return AfState.PASSIVE_NOT_FOCUSED;
            case CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED:
                // Both locked states keep their focus outcome, so a caller can tell a lens locked
                // in focus from one locked out of focus.
                return AfState.LOCKED_FOCUSED;
            case CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED:
                return AfState.LOCKED_NOT_FOCUSED;
            default:
                return AfState.UNKNOWN;
        }
    }

    public AeState getAeState() {
        Integer state = result.get(CaptureResult.CONTROL_AE_STATE);
        if (state == null) {
            return AeState.UNKNOWN;
        }
        switch (state) {
            case CaptureResult.CONTROL_AE_STATE_INACTIVE:
                return AeState.INACTIVE;
            case CaptureResult.CONTROL_AE_STATE_SEARCHING:
            // PRECAPTURE, the metering run after a precapture trigger, also reports as SEARCHING,
            // since AE has not settled yet.
            case CaptureResult.CONTROL_AE_STATE_PRECAPTURE:
                return AeState.SEARCHING;
            case CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED:
                return AeState.FLASH_REQUIRED;
            case CaptureResult.CONTROL_AE_STATE_CONVERGED:
                return AeState.CONVERGED;
            case CaptureResult.CONTROL_AE_STATE_LOCKED:
                return AeState.LOCKED;
            default:
                return AeState.UNKNOWN;
        }
    }

    public AwbState getAwbState() {
        Integer state = result.get(CaptureResult.CONTROL_AWB_STATE);
        if (state == null) {
            return AwbState.UNKNOWN;
        }
        switch (state) {
            case CaptureResult.CONTROL_AWB_STATE_INACTIVE:
                return AwbState.INACTIVE;
            // camera2's AWB SEARCHING becomes METERING here; the AE mapping above keeps the name
            // SEARCHING.
            case CaptureResult.CONTROL_AWB_STATE_SEARCHING:
                return AwbState.METERING;
            case CaptureResult.CONTROL_AWB_STATE_CONVERGED:
                return AwbState.CONVERGED;
            case CaptureResult.CONTROL_AWB_STATE_LOCKED:
                return AwbState.LOCKED;
            default:
                return AwbState.UNKNOWN;
        }
    }
}
