// Stand-in for the shipped build's obfuscated name of Google Play services' ClientSettings: what a
// client is built with (a_2.a_3.buildClient). No member is called on it.
package com.google.android.gms.common.internal;

public final class c_2 {
}
