// Stand-in for the transport runtime's SynchronizationException: a failure to acquire the event
// store's lock.
package com.google.android.datatransport.runtime.synchronization;

public class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
