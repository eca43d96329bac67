package app.auth.phone;

/**
 * What the auth library's sign-in task hands over for a phone credential: its result, the
 * signed-in account, which the success handlers pass on unchanged.
 */
public interface PhoneAuthResult {
    Object getResult();
}
