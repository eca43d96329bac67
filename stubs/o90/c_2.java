// Stand-in for the shipped build's obfuscated name of Crashlytics' breadcrumb handler used until the
// real one is known: it drops what it is given (the proxy keeps those breadcrumbs itself).
package o90;

public final class c_2 implements b_2 {
    @Override
    public void c(p90.x_2 breadcrumb) {
    }
}
