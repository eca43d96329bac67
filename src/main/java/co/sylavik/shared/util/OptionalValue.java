package co.sylavik.shared.util;

/**
 * A value that may be absent; app.injection.ActivityComponentImpl binds an OptionalValue of the account info
 * (accountInfoProvider). No line of the program calls a member of it yet.
 */
public class OptionalValue<T> {
}
