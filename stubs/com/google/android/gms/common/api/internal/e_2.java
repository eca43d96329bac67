// Stand-in for the shipped build's obfuscated name of Google Play services' ConnectionCallbacks
// (api.internal): told when a client connects. No member is called on it.
package com.google.android.gms.common.api.internal;

public interface e_2 {
}
