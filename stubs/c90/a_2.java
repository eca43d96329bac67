// Stand-in for the shipped build's obfuscated name of the analytics connector type that Crashlytics'
// start-up asks its container for; the app only names its class.
package c90;

public interface a_2 {
}
