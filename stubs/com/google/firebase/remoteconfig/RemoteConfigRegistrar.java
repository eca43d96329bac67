// Stand-in for Firebase Remote Config's component registrar: a builds the remote config component
// from the container. Remote config is a Google service that is not rebuilt here, so it builds none.
package com.google.firebase.remoteconfig;

public class RemoteConfigRegistrar {
    public static Object a(j90.r_2 executorKey, j90.s_2 container) {
        return null;
    }
}
