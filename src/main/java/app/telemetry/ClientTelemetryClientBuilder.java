/*
 * Client factory given to the ClientTelemetry.API descriptor; it builds a ClientTelemetryClient
 * from the supplied context, looper, settings and callbacks.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.common.api.internal.m_2;
import com.google.android.gms.common.internal.t_2;

public final class ClientTelemetryClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
    @Override // com.google.android.gms.common.api.a_2.a_3
    public final com.google.android.gms.common.api.a_2.f_2 buildClient(Context context, Looper looper, com.google.android.gms.common.internal.c_2 clientSettings, Object obj, e_2 callbacks, m_2 failureListener) {
        // The untyped options argument is cast to t_2 here, so options of another type throw
        // ClassCastException.
        return new ClientTelemetryClient(context, looper, clientSettings, (t_2) obj, callbacks, failureListener);
    }
}
