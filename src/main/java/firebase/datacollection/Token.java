/*
 * Value holder for one token string, with equality, hashing and toString all built on that string.
 */
package firebase.datacollection;

import com.google.android.gms.common.internal.n_2;

import java.util.Arrays;

public final class Token {
    public final String token;

    public Token(String str) {
        this.token = str;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Token)) {
            return false;
        }
        return n_2.a(this.token, ((Token) obj).token);
    }

    public final int hashCode() {
        // Arrays.hashCode of a one-element array is 31 plus the string's hash, or 31 for a null
        // token.
        return Arrays.hashCode(new Object[]{this.token});
    }

    public final String toString() {
        n_2.a_2 helper = new n_2.a_2(this);
        helper.a(this.token, "token");
        return helper.toString();
    }
}
