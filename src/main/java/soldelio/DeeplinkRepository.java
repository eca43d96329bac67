package soldelio;

/**
 * Where the deeplink handler finds what a live skill track deeplink names.
 */
public interface DeeplinkRepository {
}
