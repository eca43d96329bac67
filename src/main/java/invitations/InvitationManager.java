package invitations;

/**
 * A type that app.injection.ActivityComponentImpl (invitationManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class InvitationManager {
}

