package remote;

import com.google.android.gms.common.internal.s_2;

/**
 * The call ClientTelemetryApi sends: it logs the given telemetry data with the client telemetry
 * service.
 */
public final class LogTelemetryCall {
    public final s_2 telemetryData;

    public LogTelemetryCall(s_2 telemetryData) {
        this.telemetryData = telemetryData;
    }
}
