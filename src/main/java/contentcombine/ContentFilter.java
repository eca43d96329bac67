package contentcombine;

/**
 * The filter app.wiring3.ServiceFactory (case 10) hands to a ContentCombiner; no line of the program
 * calls a member of it yet.
 */
public interface ContentFilter {
}
