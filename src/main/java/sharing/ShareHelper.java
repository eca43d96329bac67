package sharing;

/**
 * Shares invites for the invite presenter (app.factories.ServiceFactory2, case 13); no line of the
 * program calls a member of it yet.
 */
public class ShareHelper {
}
