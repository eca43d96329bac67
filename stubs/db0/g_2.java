// Stand-in for the shipped build's obfuscated name of the Firebase user-agent publisher: a gives the
// user agent string (the SDKs in use and their versions).
package db0;

public interface g_2 {
    String a();
}
