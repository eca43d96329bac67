/*
 * Wraps a Google Play services client API named ClientTelemetry.API and exposes one call that
 * sends telemetry data. The static block builds the API descriptor once, when the class loads,
 * from a client builder and a new key, and every instance shares it.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.internal.s_2;
import com.google.android.gms.common.internal.t_2;
import com.google.android.gms.internal.base.zad;
import com.google.android.gms.tasks.Task;

import features.Feature;

import remote.LogTelemetryCall;

public final class ClientTelemetryApi extends com.google.android.gms.common.api.c_2<t_2> {
    public static final com.google.android.gms.common.api.a_2<t_2> API;

    static {
        // Client key and builder backing the telemetry API
        com.google.android.gms.common.api.a_2.g_2 clientKey = new com.google.android.gms.common.api.a_2.g_2<>();
        ClientTelemetryClientBuilder telemetryClientBuilder = new ClientTelemetryClientBuilder();
        API = new com.google.android.gms.common.api.a_2<>("ClientTelemetry.API", telemetryClientBuilder, clientKey);
    }


    public ClientTelemetryApi(Context context) {
        super(context, API, t_2.d, com.google.android.gms.common.api.c_2.a_2.c);
    }

    public final Task<Void> sendTelemetry(s_2 telemetryData) {
        com.google.android.gms.common.api.internal.t_2.a_2 builder = new com.google.android.gms.common.api.internal.t_2.a_2<>();
        // The request lists one feature, sets b to false, wraps the data in a LogTelemetryCall and
        // goes out through the inherited doBestEffortWrite, whose Task reports the result.
        builder.c = new Feature[]{zad.zaa};
        builder.b = false;
        builder.a = new LogTelemetryCall(telemetryData);
        return doBestEffortWrite(builder.a());
    }
}
