// Stand-in for a shipped-build (obfuscated) class of the Facebook SDK's login (sign-in is not rebuilt
// here: no Facebook app or server is reached). The login client: d_2 is a login request
// (behaviour c, permissions d, audience e, auth type f, app id, auth id g, target app n, nonce, PKCE
// verifier, challenge and method; h says a token was active), e_2.a_2 a result's code.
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
                n_2 behavior = n_2.valueOf(source.readString());
                java.util.ArrayList<String> permissions = new java.util.ArrayList<>();
                source.readStringList(permissions);
                com.facebook.login.d_2 audience = com.facebook.login.d_2.valueOf(source.readString());
                String authType = source.readString();
                String applicationId = source.readString();
                String authId = source.readString();
                y_2 targetApp = y_2.valueOf(source.readString());
                String nonce = source.readString();
                String codeVerifier = source.readString();
                String codeChallenge = source.readString();
                a_2 method = a_2.valueOf(source.readString());
                d_2 request = new d_2(behavior, new java.util.LinkedHashSet<>(permissions), audience, authType,
                        applicationId, authId, targetApp, nonce, codeVerifier, codeChallenge, method);
                request.h = source.readInt() != 0;
                return request;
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
        public final String applicationId;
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
            this.applicationId = applicationId;
            this.g = authId;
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

        /**
         * Unlike the SDK's own login request, which parcels all of its fields, this one writes
         * only the fields set in the constructor and h; l, m, o and p are not written, so a
         * request read back through CREATOR has them at their defaults (null and false).
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(c.name());
            dest.writeStringList(new java.util.ArrayList<>(d));
            dest.writeString(e.name());
            dest.writeString(f);
            dest.writeString(applicationId);
            dest.writeString(g);
            dest.writeString(n.name());
            dest.writeString(nonce);
            dest.writeString(codeVerifier);
            dest.writeString(codeChallenge);
            dest.writeString(codeChallengeMethod.name());
            dest.writeInt(h ? 1 : 0);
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
