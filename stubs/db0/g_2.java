// Stand-in for the shipped build's obfuscated name of the Firebase user-agent publisher type that
// the heartbeat component asks its container for; the app only names its class.
package db0;

public interface g_2 {
}
