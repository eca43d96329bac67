// Stand-in for a shipped-build (obfuscated) name of Compose's intl LocaleList: a.a() is the current
// list (the device's locales), d its first locale (handed back as a java.util.Locale).
package g3;

import java.util.Locale;

public final class f_2 {
    public static final a_2 a = new a_2();

    private final android.os.LocaleList locales;

    private f_2(android.os.LocaleList locales) {
        this.locales = locales;
    }

    public Locale d() {
        return locales.isEmpty() ? Locale.getDefault() : locales.get(0);
    }

    public static final class a_2 {
        public f_2 a() {
            return new f_2(android.os.LocaleList.getDefault());
        }
    }
}
