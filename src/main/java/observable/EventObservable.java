package observable;

/**
 * Base of the app's view-event sources (TextViewAfterTextChangeObservable): each one hands the
 * events of type T its view raises to an sd0.b_2 observer. No line of the program calls a member
 * of the base yet.
 */
public abstract class EventObservable<T> {
}
