// Stand-in for a shipped-build (obfuscated) name of the Facebook SDK's codeless view indexer: e is
// its log tag, d the hash of the last view tree it sent, b sends a tree's request and keeps the
// hash, a_2.a builds the request for a tree. App events are not sent from this build, so nothing
// leaves the device.
package k20;

public final class f_2 {
    public static final String e = "ViewIndexer";

    public String d;

    public void b(a_2 request, String treeHash) {
        if (request != null) {
            d = treeHash;
        }
    }

    /** The request that would send one view tree for the app, with the signed-in token (or none). */
    public static final class a_2 {
        public final String tree;
        public final h20.a_2 token;
        public final String applicationId;

        private a_2(String tree, h20.a_2 token, String applicationId) {
            this.tree = tree;
            this.token = token;
            this.applicationId = applicationId;
        }

        public static a_2 a(String tree, h20.a_2 token, String applicationId) {
            return new a_2(tree, token, applicationId);
        }
    }
}
