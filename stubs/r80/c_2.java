// Stand-in for the shipped build's obfuscated name of Guava's CaseFormat: b(target, text) converts
// text from this format to the target one, handing on to Guava.
package r80;

import com.google.common.base.CaseFormat;

public enum c_2 {
    LOWER_HYPHEN, LOWER_UNDERSCORE, LOWER_CAMEL, UPPER_CAMEL, UPPER_UNDERSCORE;

    public String b(c_2 format, String text) {
        return CaseFormat.valueOf(name()).to(CaseFormat.valueOf(format.name()), text);
    }
}
