package app.telemetry;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.common.api.internal.m_2;
import com.google.android.gms.common.internal.c_2;
import com.google.android.gms.common.internal.t_2;

/**
 * The client of the client telemetry service, as ClientTelemetryClientBuilder builds it: it binds
 * to the service by its start action and talks to it through a ClientTelemetryBinder.
 */
public final class ClientTelemetryClient implements com.google.android.gms.common.api.a_2.f_2 {
    public static final String START_SERVICE_ACTION = "com.google.android.gms.common.telemetry.service.START";
    public static final String SERVICE_DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    public final Context context;
    public final Looper looper;
    public final c_2 clientSettings;
    public final t_2 options;
    public final e_2 callbacks;
    public final m_2 failureListener;

    public ClientTelemetryClient(Context context, Looper looper, c_2 clientSettings, t_2 options, e_2 callbacks, m_2 failureListener) {
        this.context = context;
        this.looper = looper;
        this.clientSettings = clientSettings;
        this.options = options;
        this.callbacks = callbacks;
        this.failureListener = failureListener;
    }

    /** The service's interface over the binder the service handed back. */
    public ClientTelemetryBinder createServiceInterface(IBinder binder) {
        return binder == null ? null : new ClientTelemetryBinder(binder);
    }
}
