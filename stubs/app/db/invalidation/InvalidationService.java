// Stand-in for Room's IMultiInstanceInvalidationService (the AIDL service that shares table
// invalidations between processes): registering a client's callback under a database name returns
// the client's id. Only the member the project's code calls is here.
package app.db.invalidation;

import android.os.RemoteException;

public interface InvalidationService {
    int registerCallback(Object callback, String name) throws RemoteException;
}
