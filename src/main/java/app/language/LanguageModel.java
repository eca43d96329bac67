/*
 * Immutable value that pairs a display name with a Locale. Both are required, and equality and
 * hashing use exactly these two fields, so it can serve as a map key or set element.
 */
package app.language;

import app.camera.impl.ToStringHelper;

import java.util.Locale;

public final class LanguageModel extends LanguageOption {
    public final Locale locale;
    public final String languageName;

    public LanguageModel(String languageName, Locale locale) {
        // The locale is checked first, so when both arguments are null the exception message names
        // the locale.
        if (locale == null) {
            throw new NullPointerException("Null locale");
        }
        this.locale = locale;
        if (languageName == null) {
            throw new NullPointerException("Null languageName");
        }
        this.languageName = languageName;
    }

    @Override
    public final String languageName() {
        return this.languageName;
    }

    @Override
    public final Locale locale() {
        return this.locale;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the LanguageOption accessors instead of the exact class, so any
        // LanguageOption with the same locale and name counts as equal.
        if (o instanceof LanguageOption) {
            LanguageOption that = (LanguageOption) o;
            return this.locale.equals(that.locale()) && this.languageName.equals(that.languageName());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes with the constant 1000003 (xor, multiply, xor), using the
        // same fields as equals.
        return ((this.locale.hashCode() ^ 1000003) * 1000003) ^ this.languageName.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("LanguageModel{locale=");
        stringBuilder.append(this.locale);
        stringBuilder.append(", languageName=");
        return ToStringHelper.appendAndBuild(stringBuilder, this.languageName, "}");
    }
}
