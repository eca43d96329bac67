package circles;

/**
 * One option of the circle invite screen's option list (layout_circle_invite_option_item).
 */
public class InviteOption {
}
