/*
 * Maps the trace sampling rate flag to its flag class name and remote config key, passing 10 to
 * the BaseRemoteMapper constructor.
 */
package app.perf;

public final class TraceSamplingRateConfig extends flags.BaseRemoteMapper {
    public static TraceSamplingRateConfig instance;

    public TraceSamplingRateConfig() {
        super(10);
    }

    @Override
    public final String getFlagClassName() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }

    @Override
    public final String getKey() {
        return "fpr_vc_trace_sampling_rate";
    }
}
