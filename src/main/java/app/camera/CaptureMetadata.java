package app.camera;

import android.hardware.camera2.CaptureResult;

import app.callbacks3.IntHelper;
import app.ui.aspectratio.ExifAttributes;

import java.util.ArrayList;

/**
 * The metadata associated with a capture result.
 */
public interface CaptureMetadata {

    AeState getAeState();

    AwbState getAwbState();

    AfState getAfState();

    /**
     * Returns the flash state; 1 stands for an unknown state.
     */
    int getFlashMode();

    /**
     * Returns the timestamp, or {@code -1} when it is unknown.
     */
    long getTimestamp();

    default CaptureResult getCaptureResult() {
        return null;
    }

    /**
     * Writes the flash state as "Flash" and, when the flash fired, "LightSource" attributes.
     */
    default void applyExif(ExifAttributes.Builder exifData) {
        // State 1 is unknown, so nothing is written for it.
        int flashState = getFlashMode();
        if (flashState != 1) {
            // Ordinal 1 maps to 32, 2 to 0 and 3 to 1.
            int ordinal = IntHelper.ordinal(flashState);
            int flash;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // Fails for values that have no flash state name
                        UnitNames.transitionName(flashState);
                        // A code that transitionName accepts but that has no mapping here writes
                        // nothing.
                        return;
                    }
                    flash = 1;
                } else {
                    flash = 0;
                }
            } else {
                flash = 32;
            }
            ArrayList attributes = exifData.attributes;
            // Only an odd flash value, which here means ordinal 3, also writes LightSource.
            if ((flash & 1) == 1) {
                exifData.setAttribute("LightSource", String.valueOf(4), attributes);
            }
            exifData.setAttribute("Flash", String.valueOf(flash), attributes);
        }
    }

    /**
     * Returns additional metadata associated with the capture result.
     */
    KeyValueBundle getExtras();

    /**
     * An empty implementation of {@link CaptureMetadata}.
     */
    final class EmptyMetadata implements CaptureMetadata {
        @Override
        public AeState getAeState() {
            return AeState.UNKNOWN;
        }

        @Override
        public AwbState getAwbState() {
            return AwbState.UNKNOWN;
        }

        @Override
        public AfState getAfState() {
            return AfState.UNKNOWN;
        }

        @Override
        public int getFlashMode() {
            // Returns the unknown flash state, so applyExif writes nothing.
            return 1;
        }

        @Override
        public long getTimestamp() {
            return -1L;
        }

        @Override
        public KeyValueBundle getExtras() {
            return KeyValueBundle.DEFAULT;
        }
    }

}
