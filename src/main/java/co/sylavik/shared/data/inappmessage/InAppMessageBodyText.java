/*
 * A text body element whose gravity is stored as a raw string and turned into the Gravity enum on
 * demand through a memoized supplier, so that value is computed at most once per instance.
 * findGravity maps null to LEFT, matches the string against enum names ignoring case, and falls
 * back to ILLEGAL. validate treats ILLEGAL as an error only when the gravity string is non-empty,
 * and it checks color only when that is non-empty too.
 */
package co.sylavik.shared.data.inappmessage;

import validation.Checks;

import org.apache.commons.lang3.StringUtils;

import co.sylavik.shared.data.Validatable;

import app.alarm.AlarmValueSupplier;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import validation.Preconditions;

public class InAppMessageBodyText extends InAppMessageBody
        implements Validatable {

    public static final String LABEL = "Text";

    private String text;

    private String color;
    private String gravity;

    // Lazily resolved gravity value
    private transient Supplier<Gravity> resolvedGravity = Suppliers.memoize(new AlarmValueSupplier(this, 1));

    public String getColor() {
        return color;
    }

    public Gravity getGravityEnum() {
        return resolvedGravity.get();
    }

    public int paddingTop;
    public int size;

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
    public String toString() {
        // Prints the raw gravity string, not the resolved enum, so an unmatched value shows
        // exactly as given.
        return "InAppMessageBodyText{" +
                "text='" + text + '\'' +
                ", color='" + color + '\'' +
                ", gravity='" + gravity + '\'' +
                ", size=" + size +
                ", paddingTop=" + paddingTop +
                '}';
    }

    @Override
    public void validate() throws RuntimeException {
        if (StringUtils.isNotEmpty(color)) {
            Checks.checkArgument(Preconditions.isColor(color),
                    "`color`=" + color + " does not match color pattern");
        }
        if (StringUtils.isNotEmpty(gravity)) {
            Checks.checkArgument(resolvedGravity.get() != Gravity.ILLEGAL,
                    "`gravity`=" + gravity + " does not match any of: {\"LEFT\", \"CENTER\", \"RIGHT\"}");
        }
    }

    public static Gravity resolveGravity(InAppMessageBodyText inAppMessageBodyText) {
        return inAppMessageBodyText.findGravity();
    }

    private Gravity findGravity() {
        // Only null takes this default. An empty string falls through to ILLEGAL here even though
        // validate lets it pass.
        if (this.gravity == null) {
            return Gravity.LEFT;
        }
        for (Gravity gravityEnum : Gravity.values()) {
            // The match ignores case: "center" and "Center" both give CENTER, while "top" matches
            // no name and yields ILLEGAL.
            if (gravityEnum.name().equalsIgnoreCase(this.gravity)) {
                return gravityEnum;
            }
        }
        return Gravity.ILLEGAL;
    }

    public enum Gravity {
        LEFT,
        CENTER,
        RIGHT,
        ILLEGAL
    }

}
