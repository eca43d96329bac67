// Stand-in for the shipped build's obfuscated name of Google Play services' TelemetryData: the
// telemetry a client sends (ClientTelemetryApi.sendTelemetry). No member is called on it.
package com.google.android.gms.common.internal;

public final class s_2 {
}
