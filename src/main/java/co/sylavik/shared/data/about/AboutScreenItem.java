/*
 * A value type of three strings whose equality and hash code both use all three fields, so equal
 * items hash alike. validate requires each field to be non-null and reports the first missing one
 * in text, deeplink, icon order.
 */
package co.sylavik.shared.data.about;

import validation.Checks;

import co.sylavik.shared.data.Validatable;

import java.util.Arrays;

import compare.EqualityChecks;

public class AboutScreenItem implements Validatable {
    private String text;
    private String deeplink;
    private String icon;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals an AboutScreenItem.
        if (obj == null || getClass() != obj.getClass()) return false;
        AboutScreenItem aboutScreenItem = (AboutScreenItem) obj;
        if (!EqualityChecks.areEqual(text, aboutScreenItem.text) ||
                !EqualityChecks.areEqual(deeplink, aboutScreenItem.deeplink) ||
                !EqualityChecks.areEqual(icon, aboutScreenItem.icon))
            return false;
        return true;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{text, deeplink, icon});
    }

    @Override
    public void validate() throws RuntimeException {
        Checks.checkNotNull(text, "text==null");
        Checks.checkNotNull(deeplink, "deeplink==null");
        Checks.checkNotNull(icon, "icon==null");
    }
}
