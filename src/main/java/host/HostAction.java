package host;

/**
 * An action run on a host object (an activity or a listener) handed in at run time; the
 * implementation casts the host to the type it needs.
 */
public interface HostAction {
    void runOn(Object host);
}
