package device;

/**
 * A repository app.component.AppComponentFactory hands to its component; no line of the program
 * calls a member of it yet.
 */
public interface DeviceRepository {
}
