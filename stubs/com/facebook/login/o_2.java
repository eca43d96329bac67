// Stand-in for a shipped-build (obfuscated) class of the Facebook SDK's login (sign-in is not rebuilt
// here: no Facebook app or server is reached). The login client: d_2 is a login request
// (behaviour, permissions, audience, auth type, app id, auth id, target app, nonce, PKCE verifier,
// challenge and method; h says a token was active), e_2.a_2 a result's code.
package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Set;

public final class o_2 {
    private o_2() {
    }

    public static final class d_2 implements Parcelable {
        public static final Parcelable.Creator<d_2> CREATOR = new Parcelable.Creator<d_2>() {
            @Override
            public d_2 createFromParcel(Parcel source) {
                return null;
            }

            @Override
            public d_2[] newArray(int size) {
                return new d_2[size];
            }
        };

        public final n_2 c;
        public final Set<String> d;
        public final com.facebook.login.d_2 e;
        public final String f;
        public final String g;
        public final String i;
        public final y_2 n;
        public final String nonce;
        public final String codeVerifier;
        public final String codeChallenge;
        public final a_2 codeChallengeMethod;
        public boolean h;
        public String l;
        public boolean m;
        public boolean o;
        public boolean p;

        public d_2(n_2 loginBehavior, Set<String> permissions, com.facebook.login.d_2 defaultAudience, String authType,
                   String applicationId, String authId, y_2 targetApp, String nonce, String codeVerifier,
                   String codeChallenge, a_2 codeChallengeMethod) {
            this.c = loginBehavior;
            this.d = permissions;
            this.e = defaultAudience;
            this.f = authType;
            this.g = applicationId;
            this.i = authId;
            this.n = targetApp;
            this.nonce = nonce;
            this.codeVerifier = codeVerifier;
            this.codeChallenge = codeChallenge;
            this.codeChallengeMethod = codeChallengeMethod;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(c.name());
            dest.writeStringList(new java.util.ArrayList<>(d));
            dest.writeString(e.name());
            dest.writeString(f);
            dest.writeString(g);
            dest.writeString(i);
        }
    }

    public static final class e_2 {
        private e_2() {
        }

        public enum a_2 {
            SUCCESS,
            CANCEL,
            ERROR
        }
    }
}
