// Stand-in for Room's MultiInstanceInvalidationService callback binder (the service side that calls
// registered clients back). The project's code only names the type.
package app.db.invalidation;

public class InvalidationCallback {
}
