/*
 * Describes where remote content lives and builds its URLs. A config counts as default or not
 * based on contentName. A default config reads from the content node, and any other reads from
 * contentName under the experiments node. buildUrl joins the base URL, the node, the relative
 * path, the fixed major version and an optional minor version and file name. getAssetsUrl always
 * targets the plain content node. Equality, hashing and toString use only baseUrl and contentName.
 */
package co.sylavik.shared.data.source.remote;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;

import java.io.Serializable;

public class ContentConfig implements Serializable, Validatable {
    public static final String CONTENT_NODE = "content";
    public static final String CONTENT_EXPERIMENTS_NODE = "content-experiments";

    /**
     * A fixed segment placed right after the relative path in every URL that buildUrl builds;
     * getMajorVersion also returns it.
     */
    private static final int MAJOR_VERSION = 20;

    protected String baseUrl;
    protected String contentName;
    /**
     * Node names used by buildUrl. The three-argument constructor can replace them, but equals,
     * hashCode and toString ignore them.
     */
    private String defaultContentNode = CONTENT_NODE;
    private String defaultContentExperimentsNode = CONTENT_EXPERIMENTS_NODE;

    public ContentConfig() {
    }

    public ContentConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ContentConfig(String baseUrl, String defaultContentNode, String defaultContentExperimentsNode) {
        this.baseUrl = baseUrl;
        this.defaultContentNode = defaultContentNode;
        this.defaultContentExperimentsNode = defaultContentExperimentsNode;
    }

    @Override
    public void validate() throws RuntimeException {
        // nop
    }

    public String buildUrl(String relativePath, int minorVersion, String fileName) {
        // When isDefault() is false and contentName is "spring", the node becomes
        // "content-experiments/spring"; when it is true, the node is just defaultContentNode.
        String contentNode = isDefault() ? defaultContentNode : (defaultContentExperimentsNode + "/" + contentName);
        StringBuilder url = new StringBuilder();
        url.append(baseUrl);
        // A slash is added only when baseUrl does not already end in one, so "base" and "base/"
        // both lead to "base/content/..." with no double slash.
        if (baseUrl == null || !baseUrl.endsWith("/")) {
            url.append("/");
        }
        url.append(contentNode).append("/").append(relativePath);
        url.append("/").append(MAJOR_VERSION);
        // A minorVersion of -1 means no minor segment. For relativePath "habits" on a default
        // config, minor 3 gives ".../content/habits/20/3", while -1 stops at
        // ".../content/habits/20".
        if (minorVersion != -1) {
            url.append("/").append(minorVersion);
        }
        if (!b2_2.v0(fileName)) {
            url.append("/").append(fileName);
        }
        return url.toString();
    }

    public String buildUrlForMinorVersionFetch(String relativePath,
                                               String fileName) {
        // Passes -1, so the URL ends at the major version (plus any file name) and leaves out the
        // minor segment.
        return buildUrl(relativePath, -1, fileName);

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContentConfig that = (ContentConfig) o;

        // Only baseUrl and contentName are compared, matching hashCode; two configs that differ
        // only in their node names count as equal.
        if (baseUrl != null ? !baseUrl.equals(that.baseUrl) : that.baseUrl != null) return false;
        if (contentName != null ? !contentName.equals(that.contentName) : that.contentName != null)
            return false;

        return true;
    }

    public String getAssetsUrl() {
        StringBuilder url = new StringBuilder();
        url.append(baseUrl);
        if (baseUrl == null || !baseUrl.endsWith("/")) {
            url.append("/");
        }
        // Always the plain CONTENT_NODE, whatever defaultContentNode or contentName hold.
        url.append(CONTENT_NODE).append("/assets");
        String assetsUrl = url.toString();
        // assets are read from storage-cache instead of content-cache
        return assetsUrl.replace("content-cache", "storage-cache");
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getContentName() {
        return contentName;
    }

    public int getMajorVersion() {
        return MAJOR_VERSION;
    }

    @Override
    public int hashCode() {
        int result = contentName != null ? contentName.hashCode() : 0;
        result = 31 * result + (baseUrl != null ? baseUrl.hashCode() : 0);
        return result;
    }

    /**
     * This result drives the node choice in buildUrl.
     */
    public boolean isDefault() {
        return b2_2.v0(contentName);
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ContentConfig{");
        sb.append("baseUrl='").append(baseUrl).append('\'');
        sb.append(", contentName='").append(contentName).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
