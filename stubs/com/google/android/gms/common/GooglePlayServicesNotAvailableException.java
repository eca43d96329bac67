// Stand-in for Google Play services' GooglePlayServicesNotAvailableException (an AAR): Play services
// are not on this device.
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
