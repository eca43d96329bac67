// Stand-in for the shipped build's obfuscated name of Crashlytics' native component type that its
// start-up asks the container for; the app only names its class.
package m90;

public interface a_2 {
}
