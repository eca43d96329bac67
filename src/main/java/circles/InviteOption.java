package circles;

/**
 * One option of the circle invite screen's option list (layout_circle_invite_option_item): its
 * text and drawable; an override drawable, when set, is shown instead of the drawable.
 */
public class InviteOption {

    public final String text;

    public final Integer drawable;

    public final Integer overrideDrawable;

    public InviteOption(String text, Integer drawable, Integer overrideDrawable) {
        this.text = text;
        this.drawable = drawable;
        this.overrideDrawable = overrideDrawable;
    }

    public String getText() {
        return text;
    }
}
