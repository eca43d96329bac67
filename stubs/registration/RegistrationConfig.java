// Stand-in for the messaging library's app metadata (what a topic subscription task is built
// with); no member of it is read by the app's code.
package registration;

public class RegistrationConfig {
}
