/*
 * Immutable tag value with required text, an optional icon and a positive flag; the journal mapper
 * builds these from JSON tags.
 */
package app.journal;

public final class JournalTagModel extends JournalTagBase {
    public final String text;
    public final String icon;
    public final boolean isPositive;

    public JournalTagModel(String text, String icon, boolean isPositive) {
        // Only text is checked for null; a null icon is kept, and equals and hashCode handle it.
        if (text == null) {
            throw new NullPointerException("Null text");
        } else {
            this.text = text;
            this.icon = icon;
            this.isPositive = isPositive;
        }
    }

    @Override
    public final String getIcon() {
        return this.icon;
    }

    @Override
    public final boolean isPositive() {
        return this.isPositive;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("JournalTagModel{text=");
        builder.append(this.text);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(", isPositive=");
        builder.append(this.isPositive);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = true;
        if (object == this) {
            return result;
        }
        // Compares through the JournalTagBase getters, so any JournalTagBase matches if text, icon
        // (two nulls count as equal) and the flag are all equal.
        if (object instanceof JournalTagBase) {
            JournalTagBase other = (JournalTagBase) object;
            if (this.text.equals(other.getText())) {
                String icon = this.icon;
                if ((icon == null ? other.getIcon() == null : icon.equals(other.getIcon()))
                        && this.isPositive == other.isPositive()) {
                    return result;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int textHash = this.text.hashCode();
        int seed = textHash ^ 1000003;
        String icon = this.icon;
        int positiveHash;
        int iconHash;
        if (icon == null) {
            iconHash = 0;
        } else {
            iconHash = icon.hashCode();
        }

        // Multiplication binds before xor, so this is iconHash ^ (seed * 1000003), the same chain
        // the other journal models use.
        textHash = iconHash ^ seed * 1000003;
        if (this.isPositive) {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
            positiveHash = 1231;
        } else {
            positiveHash = 1237;
        }

        return positiveHash ^ textHash * 1000003;
    }
}
