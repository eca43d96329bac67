// Stand-in for the Facebook SDK's crash shield under the renamed package the app's dispatcher
// imports: it hands on to a30.a_2, the crash shield's stand-in under its obfuscated name, so both
// names share one record of the objects whose work threw.
package crashshield;

public final class CrashShieldHandler {
    private CrashShieldHandler() {
    }

    public static boolean isObjectCrashing(Object object) {
        return a30.a_2.b(object);
    }

    public static void handleThrowable(Object object, Throwable throwable) {
        a30.a_2.a(object, throwable);
    }
}
