// Stand-in for the shipped build's obfuscated name of a Crashlytics breadcrumb; the app only hands it on.
package p90;

public interface x_2 {
}
