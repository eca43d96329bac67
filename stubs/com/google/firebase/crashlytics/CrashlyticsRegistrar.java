// Stand-in for Firebase Crashlytics' component registrar; the app's start-up code builds the
// component itself and only names this class.
package com.google.firebase.crashlytics;

public class CrashlyticsRegistrar {
}
