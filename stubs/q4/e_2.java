// Stand-in for the shipped build's obfuscated name of androidx.core's FontRequest (an AAR): the request
// for a downloadable font; no font provider is asked.
package q4;

public final class e_2 {
    public e_2() {
    }
}
