// Stand-in for a shipped-build (obfuscated) class of Firebase Auth: the reCAPTCHA flow's state, held
// by RecaptchaActivity. No reCAPTCHA flow runs here, so no state is ever made.
package i90;

public final class d0_2 {
    private d0_2() {
    }
}
