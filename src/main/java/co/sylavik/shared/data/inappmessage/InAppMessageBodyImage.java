/*
 * An image body element with a required source, an optional height, and optional per-side
 * paddings. The paddings are kept as Integer so that an unset value stays null instead of 0.
 * Height uses -1 as a marker that isWrappingContent reports.
 */
package co.sylavik.shared.data.inappmessage;

import validation.Checks;

import co.sylavik.shared.data.Validatable;

public class InAppMessageBodyImage extends InAppMessageBody implements Validatable {

    public static final String LABEL = "Image";

    public static final int HEIGHT_WRAP_CONTENT = -1;

    private String src;
    private Integer height;
    private boolean ignoreParentPadding;
    private Integer paddingTop;
    private Integer paddingLeft;
    private Integer paddingBottom;
    private Integer paddingRight;

    public Integer getHeight() {
        return height;
    }

    public Integer getPaddingBottom() {
        return paddingBottom;
    }

    public Integer getPaddingLeft() {
        return paddingLeft;
    }

    public Integer getPaddingRight() {
        return paddingRight;
    }

    public Integer getPaddingTop() {
        return paddingTop;
    }

    public String getSrc() {
        return src;
    }

    public boolean ignoresParentPadding() {
        return ignoreParentPadding;
    }

    public boolean isWrappingContent() {
        // The null test guards the unboxing in height == HEIGHT_WRAP_CONTENT, which would
        // otherwise throw for an unset height.
        return height != null && height == HEIGHT_WRAP_CONTENT;
    }

    @Override
    public void validate() throws RuntimeException {
        Checks.checkNotNull(src, "`src` needs to be set for InAppMessageBodyImage");
        if (height != null) {
            // Accepts null, any positive value or -1, while 0 and values such as -5 fail.
            Checks.checkArgument(height > 0 || height == HEIGHT_WRAP_CONTENT,
                    "`height` needs to be positive or equal HEIGHT_WRAP_CONTENT==-1");
        }
    }

}
