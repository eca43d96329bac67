// Stand-in for the shipped build's obfuscated name of Crashlytics' breadcrumb handler: c takes one
// breadcrumb.
package o90;

public interface b_2 {
    void c(p90.x_2 breadcrumb);
}
