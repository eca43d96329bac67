// Stand-in for the shipped build's obfuscated name of the Firebase installations API; the app only
// hands it on to the crash reporter's id manager.
package ja0;

public interface e_2 {
}
