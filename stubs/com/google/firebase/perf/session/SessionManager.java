// Stand-in for Firebase Performance's SessionManager. Plain value: no performance sessions are
// recorded from this build.
package com.google.firebase.perf.session;

public class SessionManager {
}
