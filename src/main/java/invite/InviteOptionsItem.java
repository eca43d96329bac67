package invite;

/**
 * The invite options row of the circle invite screen (layout_circle_invite_options).
 */
public class InviteOptionsItem {
}
