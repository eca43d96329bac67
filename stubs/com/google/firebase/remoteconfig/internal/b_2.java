// Stand-in for a shipped-build (obfuscated) name of Firebase Remote Config's ConfigFetchHandler: c is
// the executor its follow-up steps run on, e the cache client the fetched config is written through,
// g the metadata client the fetch status is written to, j its status constants; a fetches the config for an installation (a_2: status a, where 0 means new
// config b was fetched). No config server is reached from this build, so a fetch fails.
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import configcache.FileContent;
import configcache.FileWriteTask;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;

public class b_2 {
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    public final Executor c;
    public final FileWriteTask e;
    public final c_2 g;

    public b_2(Executor executor, FileWriteTask cacheClient, c_2 metadataClient) {
        this.c = executor;
        this.e = cacheClient;
        this.g = metadataClient;
    }

    public a_2 a(String installationId, String installationToken, Date fetchTime, Map<String, String> customHeaders)
            throws FirebaseRemoteConfigException {
        throw new FirebaseRemoteConfigClientException("No remote config server is reachable from this build.", null);
    }

    /** A fetch's result: status a (0 when new config b was fetched). */
    public static class a_2 {
        public final int a;
        public final FileContent b;

        public a_2(int status, FileContent config) {
            this.a = status;
            this.b = config;
        }
    }
}
