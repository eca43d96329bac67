// Stand-in for an obfuscated Guava text helper of the shipped build, as UserTraitsBuilder uses it:
// b(prefix) makes one for a prefix, h(text) gives the text without that leading prefix.
package r80;

public final class d_2 {
    private final String prefix;

    private d_2(String prefix) {
        this.prefix = prefix;
    }

    public static d_2 b(String prefix) {
        return new d_2(prefix);
    }

    public String h(CharSequence text) {
        String s = text.toString();
        return s.startsWith(prefix) ? s.substring(prefix.length()) : s;
    }
}
