/*
 * An editable text body element carrying identifiers, colors, hint, text and three integer
 * dimensions, of which validate only insists on id. The other strings may stay null, and the int
 * fields read as 0 when never set, so callers cannot tell an explicit 0 from an absent value.
 */
package co.sylavik.shared.data.inappmessage;

import validation.Checks;

import co.sylavik.shared.data.Validatable;

public class InAppMessageBodyEditText extends InAppMessageBody implements Validatable {

    public static final String LABEL = "EditText";

    private String id;
    private String channel;

    private String color;
    private String hint;
    private String hintColor;
    private String text;
    private int minHeight;
    private int paddingTop;
    private int size;

    public String getChannel() {
        return channel;
    }

    public String getColor() {
        return color;
    }

    public String getHint() {
        return hint;
    }

    public String getHintColor() {
        return hintColor;
    }

    public String getId() {
        return id;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getSize() {
        return size;
    }

    public String getText() {
        return text;
    }

    @Override
    public void validate() throws RuntimeException {
        // channel is not checked, so a null channel is still valid.
        Checks.checkNotNull(id, "`id` needs to be set for EditText");
    }

}
