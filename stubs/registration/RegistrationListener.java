// Stand-in for the messaging library's backend channel that topic subscriptions go through; the
// app's code only hands it on.
package registration;

public interface RegistrationListener {
}
