/*
 * Binder stub that passes the IClientTelemetryService descriptor string to its base class.
 */
package app.telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public final class ClientTelemetryBinder extends zaa {
    public ClientTelemetryBinder(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
