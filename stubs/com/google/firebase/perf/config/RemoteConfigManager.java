// Stand-in for Firebase Performance's RemoteConfigManager. Plain value: no performance settings are
// fetched from this build.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
}
