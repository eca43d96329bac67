// Stand-in for the shipped build's obfuscated name of Google Play services' OnConnectionFailedListener
// (api.internal): told when a client cannot connect. No member is called on it.
package com.google.android.gms.common.api.internal;

public interface m_2 {
}
