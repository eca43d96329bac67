// Stand-in for the shipped build's obfuscated name of protobuf-lite's GeneratedMessageLite, as the
// Firebase Performance messages use it: a message, and (a_2) its builder, whose q() makes the
// message being built the builder's own copy again after o() has built it.
package com.google.protobuf;

public abstract class r_2 implements Cloneable {

    /** A field-by-field copy, so a built message is not changed by its builder afterwards. */
    protected r_2 copy() {
        try {
            return (r_2) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public static class a_2<M extends r_2> {
        /** The message being built. */
        public M d;
        private boolean built;

        protected a_2(M message) {
            this.d = message;
        }

        /** Copy on write: after a build, later changes go to a fresh copy. */
        @SuppressWarnings("unchecked")
        public void q() {
            if (built) {
                d = (M) d.copy();
                built = false;
            }
        }

        /** Builds: the message as it stands. */
        public M o() {
            built = true;
            return d;
        }
    }
}
