// Stand-in for Google Play services' base proxy of a remote service interface: the service's
// binder (zaa) and interface descriptor (zab).
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;

public class zaa implements IInterface {
    private final IBinder zaa;
    private final String zab;

    public zaa(IBinder binder, String descriptor) {
        this.zaa = binder;
        this.zab = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return zaa;
    }

    public final String getInterfaceDescriptor() {
        return zab;
    }
}
